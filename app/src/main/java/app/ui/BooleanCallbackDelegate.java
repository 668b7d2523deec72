/*
 * Adapts a Kotlin one-argument function to BoolCallback: each onChanged call boxes the boolean and
 * passes it to that function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackDelegate implements BoolCallback {
    public final Function1 callback;

    public BooleanCallbackDelegate(Function1 callback) {
        this.callback = callback;
    }

    @Override // app.ui.BoolCallback
    public final void onChanged(boolean z) {
        this.callback.invoke(Boolean.valueOf(z));
    }
}
