/*
 * Kotlin property reference to PdpMainState's addCartData, shared through the INSTANCE singleton;
 * get casts the receiver to PdpMainState and returns its AddToCartData.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpAddCartDataProperty extends PropertyReference1Impl {
    public static final PdpAddCartDataProperty INSTANCE = new PdpAddCartDataProperty();

    @Override
    public final Object get(Object state) {
        // A receiver that is not a PdpMainState throws ClassCastException here.
        return ((PdpMainState) state).getAddCartData();
    }

    public PdpAddCartDataProperty() {
        // The name and JVM getter signature identify the property; the trailing 0 is the flags
        // argument.
        super(PdpMainState.class, "addCartData",
                "getAddCartData()Lcom/ss/android/ugc/aweme/ecommerce/service/cartservice/model/AddToCartData;", 0);
    }
}
