/*
 * Kotlin property reference that reads addonFloatViewViewVO from a SeaPdpMainState; it returns the
 * same common AddonFloatViewVO type as the PdpMainState version.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpAddonFloatViewProperty extends PropertyReference1Impl {

    public static final SeaPdpAddonFloatViewProperty INSTANCE = new SeaPdpAddonFloatViewProperty();

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException if the receiver is not a SeaPdpMainState.
        return ((SeaPdpMainState) obj).getAddonFloatViewViewVO();
    }

    public SeaPdpAddonFloatViewProperty() {
        super(SeaPdpMainState.class, "addonFloatViewViewVO",
                "getAddonFloatViewViewVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/AddonFloatViewVO;",
                0);
    }
}
