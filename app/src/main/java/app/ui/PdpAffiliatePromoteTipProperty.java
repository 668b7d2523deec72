/*
 * Kotlin property reference that reads affiliatePromoteTip from a PdpMainState through the shared
 * INSTANCE.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpAffiliatePromoteTipProperty extends PropertyReference1Impl {

    public static final PdpAffiliatePromoteTipProperty INSTANCE = new PdpAffiliatePromoteTipProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getAffiliatePromoteTip();
    }

    public PdpAffiliatePromoteTipProperty() {
        // The descriptor returns java.lang.Boolean, so the value may be null as well as true or
        // false.
        super(PdpMainState.class, "affiliatePromoteTip", "getAffiliatePromoteTip()Ljava/lang/Boolean;", 0);
    }
}
