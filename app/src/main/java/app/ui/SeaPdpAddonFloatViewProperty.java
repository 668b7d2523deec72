package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Reads addonFloatViewViewVO from SeaPdpMainState. Its descriptor names the same module/common
 * AddonFloatViewVO type as the non-sea state.
 */
public final class SeaPdpAddonFloatViewProperty extends _18oh {

    public static final SeaPdpAddonFloatViewProperty INSTANCE = new SeaPdpAddonFloatViewProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getAddonFloatViewViewVO();
    }

    public SeaPdpAddonFloatViewProperty() {
        super(SeaPdpMainState.class, "addonFloatViewViewVO",
                "getAddonFloatViewViewVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/AddonFloatViewVO;",
                0);
    }
}
