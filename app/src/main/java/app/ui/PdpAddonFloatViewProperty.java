package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads addonFloatViewViewVO from PdpMainState. The descriptor must match the getter name,
 * including the doubled "View" in it.
 */
public final class PdpAddonFloatViewProperty extends _18oh {

    public static final PdpAddonFloatViewProperty INSTANCE = new PdpAddonFloatViewProperty();

    @Override
    public final Object get(Object receiver) {
        PdpMainState pdpMainState = (PdpMainState) receiver;
        return pdpMainState.getAddonFloatViewViewVO();
    }

    public PdpAddonFloatViewProperty() {
        super(PdpMainState.class, "addonFloatViewViewVO",
                "getAddonFloatViewViewVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/AddonFloatViewVO;",
                0);
    }
}
