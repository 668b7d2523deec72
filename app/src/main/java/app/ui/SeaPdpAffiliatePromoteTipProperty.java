/*
 * Kotlin property reference that reads affiliatePromoteTip from a SeaPdpMainState through the
 * shared INSTANCE.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpAffiliatePromoteTipProperty extends PropertyReference1Impl {

    public static final SeaPdpAffiliatePromoteTipProperty INSTANCE = new SeaPdpAffiliatePromoteTipProperty();

    @Override
    public final Object get(Object receiver) {
        // The Boolean object is returned without unboxing, so a null value reaches the caller.
        return ((SeaPdpMainState) receiver).getAffiliatePromoteTip();
    }

    public SeaPdpAffiliatePromoteTipProperty() {
        super(SeaPdpMainState.class, "affiliatePromoteTip", "getAffiliatePromoteTip()Ljava/lang/Boolean;", 0);
    }
}
