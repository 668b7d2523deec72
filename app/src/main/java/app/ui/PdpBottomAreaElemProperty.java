/*
 * Kotlin property reference to PdpMainState's bottomAreaElem, shared through INSTANCE; get casts
 * the receiver and returns its PdpBottomAreaElem.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpBottomAreaElemProperty extends PropertyReference1Impl {
    public static final PdpBottomAreaElemProperty INSTANCE = new PdpBottomAreaElemProperty();

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((PdpMainState) obj).getBottomAreaElem();
    }

    public PdpBottomAreaElemProperty() {
        // Owner, name and getter signature passed here describe the referenced property; 0 is the
        // flags argument.
        super(PdpMainState.class, "bottomAreaElem",
                "getBottomAreaElem()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PdpBottomAreaElem;", 0);
    }
}
