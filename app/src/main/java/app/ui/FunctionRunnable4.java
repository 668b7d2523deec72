/*
 * Adapts a Kotlin no-argument function to the completion callback interface: each onComplete call
 * invokes the stored function once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionRunnable4 implements CompletionCallback8 {
    public final Function0<Unit> function;

    public FunctionRunnable4(Function0<Unit> function) {
        this.function = function;
    }

    @Override
    public final void onComplete() {
        this.function.invoke();
    }
}
