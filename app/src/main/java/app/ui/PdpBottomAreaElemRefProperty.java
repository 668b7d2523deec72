/*
 * Kotlin property reference to PdpMainState's bottomAreaElem, shared through INSTANCE; it passes
 * the same owner, name and getter signature as PdpBottomAreaElemProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpBottomAreaElemRefProperty extends PropertyReference1Impl {
    public static final PdpBottomAreaElemRefProperty INSTANCE = new PdpBottomAreaElemRefProperty();

    @Override
    public final Object get(Object pdpMainState) {
        // Casts the receiver to PdpMainState, so a receiver of any other type throws
        // ClassCastException.
        return ((PdpMainState) pdpMainState).getBottomAreaElem();
    }

    public PdpBottomAreaElemRefProperty() {
        super(PdpMainState.class, "bottomAreaElem",
                "getBottomAreaElem()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PdpBottomAreaElem;", 0);
    }
}
