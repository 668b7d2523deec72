package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads affiliatePromoteTip from PdpMainState. The Boolean may be null, per the object descriptor.
 */
public final class PdpAffiliatePromoteTipProperty extends _18oh {

    public static final PdpAffiliatePromoteTipProperty INSTANCE = new PdpAffiliatePromoteTipProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getAffiliatePromoteTip();
    }

    public PdpAffiliatePromoteTipProperty() {
        super(PdpMainState.class, "affiliatePromoteTip", "getAffiliatePromoteTip()Ljava/lang/Boolean;", 0);
    }
}
