/*
 * Adapts a Kotlin Function1 to LayoutCallback, so each layout passed to accept is handed unchanged
 * to the stored function, null included.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the received layout to a function.
 */
public final class FunctionLayoutCallback implements LayoutCallback {
    public final Function1<Layout, Unit> callback;

    @SuppressWarnings("unchecked")
    public FunctionLayoutCallback(Function1<? super Layout, Unit> function1) {
        // The unchecked cast only narrows the wildcard; the function already accepts any Layout.
        this.callback = (Function1<Layout, Unit>) function1;
    }

    @Override
    public final void accept(Layout layout) {
        this.callback.invoke(layout);
    }
}
