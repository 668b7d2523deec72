/*
 * Static slot for one optional no-argument Kotlin callback, null until assigned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultCallbackHolder2 {
    public static Function0<Unit> callback;
}
