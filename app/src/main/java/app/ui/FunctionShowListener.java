/*
 * Adapts a Kotlin no-argument function to ShowListener5 by invoking the stored function every time
 * onShow is called, with no guard against repeats.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionShowListener implements ShowListener5 {
    public final Function0<Unit> action;

    public FunctionShowListener(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void onShow() {
        this.action.invoke();
    }
}
