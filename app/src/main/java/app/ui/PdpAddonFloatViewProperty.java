/*
 * Kotlin property reference that hands out the addonFloatViewViewVO of a PdpMainState through one
 * shared INSTANCE, so callers can select that field without writing their own lambda.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpAddonFloatViewProperty extends PropertyReference1Impl {

    public static final PdpAddonFloatViewProperty INSTANCE = new PdpAddonFloatViewProperty();

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a PdpMainState throws ClassCastException here.
        PdpMainState pdpMainState = (PdpMainState) receiver;
        return pdpMainState.getAddonFloatViewViewVO();
    }

    public PdpAddonFloatViewProperty() {
        super(PdpMainState.class, "addonFloatViewViewVO",
                "getAddonFloatViewViewVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/AddonFloatViewVO;",
                0);
    }
}
