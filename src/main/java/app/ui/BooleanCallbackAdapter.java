/*
 * Adapts a BooleanHandler, held as a Kotlin Function1, to the BooleanCallback interface by
 * forwarding each boolean result; a null handler turns every result into a no-op.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements BooleanCallback {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapter(BooleanHandler handler) {
        this.callback = handler;
    }

    @Override
    public final void onResult(boolean result) {
        Function1<Boolean, Unit> function = this.callback;
        if (function != null) {
            function.invoke(result);
        }
    }
}
