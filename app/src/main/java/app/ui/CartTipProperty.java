/*
 * Wraps the cartTip getter of SeaPdpMainState in a Kotlin one-argument property reference, with
 * one shared INSTANCE for callers that select this field from the state.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * PropertyReference for SeaPdpMainState.cartTip.
 */
public final class CartTipProperty extends PropertyReference1Impl {
    public static final CartTipProperty INSTANCE = new CartTipProperty();

    public CartTipProperty() {
        super(SeaPdpMainState.class, "cartTip", "getCartTip()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/vm/SeaCartTipData;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type fails the cast.
        return ((SeaPdpMainState) receiver).getCartTip();
    }
}
