/*
 * Pairs a nullable Boolean result with a list of callbacks that each take a Boolean.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public Boolean result;
    public final List<Function1<Boolean, Unit>> callbacks = new ArrayList<>();
}
