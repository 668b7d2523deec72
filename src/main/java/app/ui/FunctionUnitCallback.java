/*
 * Adapts a Kotlin no-argument callback to AnnotationListener: a selection runs the callback, and
 * clearing does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionUnitCallback implements AnnotationListener {
    public final Function0<Unit> callback;

    public FunctionUnitCallback(Function0<Unit> function) {
        this.callback = function;
    }

    @Override
    public final void onSelected(ComponentSelection par) {
        this.callback.invoke();
    }

    @Override
    public final void onCleared() {
    }
}
