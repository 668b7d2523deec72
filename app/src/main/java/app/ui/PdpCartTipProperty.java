/*
 * Kotlin property reference to PdpMainState's cartTip, shared through INSTANCE; get casts the
 * receiver and returns its CartTipData.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpCartTipProperty extends PropertyReference1Impl {
    public static final PdpCartTipProperty INSTANCE = new PdpCartTipProperty();

    @Override
    public final Object get(Object pdpMainState) {
        // A receiver of any other type throws ClassCastException.
        return ((PdpMainState) pdpMainState).getCartTip();
    }

    public PdpCartTipProperty() {
        // The signature string names the getter and its CartTipData return type.
        super(PdpMainState.class, "cartTip", "getCartTip()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/vm/CartTipData;",
                0);
    }
}
