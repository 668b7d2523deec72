/*
 * Holds one Kotlin no-argument callback that returns Unit, fixed once at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackHolder11 {
    public final Function0<Unit> callback;

    public CallbackHolder11(Function0<Unit> callback) {
        this.callback = callback;
    }
}
