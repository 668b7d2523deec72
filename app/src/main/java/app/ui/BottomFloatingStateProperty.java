/*
 * Wraps the bottomFloatingState getter of SeaPdpMainState in a Kotlin one-argument property
 * reference, so code expecting a property can read that field; the shared INSTANCE saves building
 * a new reference per use.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * PropertyReference for SeaPdpMainState.bottomFloatingState.
 */
public final class BottomFloatingStateProperty extends PropertyReference1Impl {
    public static final BottomFloatingStateProperty INSTANCE = new BottomFloatingStateProperty();

    public BottomFloatingStateProperty() {
        super(SeaPdpMainState.class, "bottomFloatingState", "getBottomFloatingState()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/vm/BottomFloatingState;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Throws ClassCastException when the receiver is not a SeaPdpMainState.
        return ((SeaPdpMainState) receiver).getBottomFloatingState();
    }
}
