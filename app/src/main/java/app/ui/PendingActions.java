/*
 * Holds queued no-argument callbacks together with a readiness flag. It has no behaviour of its
 * own.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingActions {
    public final List<Function0<Unit>> pendingActions = new ArrayList<>();
    public boolean ready;
}
