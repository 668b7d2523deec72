/*
 * Wraps a Kotlin no-argument function as a ResultCallback18, running it on success and on failure
 * alike.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontCallbackAdapter implements ResultCallback18 {
    public final Function0<Unit> callback;

    @Override
    public void onResult(Boolean result) {
        // Unboxing discards the value but throws NullPointerException on a null result.
        result.booleanValue();
    }

    @Override
    public void onSuccess() {
        Function0<Unit> function = this.callback;
        if (function != null) {
            function.invoke();
        }

    }

    @Override
    public void onFail() {
        Function0<Unit> function = this.callback;
        if (function != null) {
            function.invoke();
        }

    }

    /**
     * Callback may be null; onSuccess and onFail then do nothing.
     */
    public FontCallbackAdapter(Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

}
