/*
 * Adapts a Kotlin function to the add-to-cart callback. Only onResult does any work, passing each
 * result to the wrapped function. The anchor view, state and enter param are always null, and the
 * open, close and dismiss hooks do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.service.cartservice.EnterCartParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartCallbackAdapter implements AddToCartCallback4 {
    
    public final Function1<AddToCartResult, Unit> callback;

    public CartCallbackAdapter(Function1<? super AddToCartResult, Unit> callback) {
        this.callback = (Function1<AddToCartResult, Unit>) callback;
    }

    @Override
    public final View getAnchorView() {
        return null;
    }

    @Override
    public final AddToCartRequest2 getState() {
        return null;
    }

    @Override
    public final void onClose() {}

    @Override
    public final void onDismiss() {}

    @Override
    public final EnterCartParam getEnterParam() {
        return null;
    }

    @Override
    public final void onOpen() {}

    @Override
    public final void onResult(AddToCartResult result) {
        callback.invoke(result);
    }
}
