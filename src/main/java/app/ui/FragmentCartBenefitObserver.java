/*
 * Handles cart benefit updates for the anchor panel fragment: it logs a tracking event for
 * free-shipping benefits, picks a link schema from the update and passes it to resolveCartLink,
 * then stores the update on the fragment. Removal callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitBizType;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitItem;

public final class FragmentCartBenefitObserver implements BubbleEventListener3 {
    public final ECommerceAnchorPanelFragment fragment;

    public FragmentCartBenefitObserver(ECommerceAnchorPanelFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onCartBenefitChanged(CartBenefitInfo cartBenefitInfo) {
        ECommerceAnchorPanelFragment f = this.fragment;
        // A null update has no biz type and is never tracked.
        if ((cartBenefitInfo != null ? cartBenefitInfo.cartBenefitBizType : null)
                == CartBenefitBizType.CART_FREE_SHIPPING) {
            // The entrance comes from the fragment and the page name from its page info,
            // defaulting to video when that name is null.
            String entrance = f.entranceForm;
            String page = f.pageInfo.getPageName();
            AnchorEventTracker3.trackEvent(entrance, page != null ? page : "video");
        }
        ECommerceAnchorPanelFragment f2 = this.fragment;
        String schema = null;
        if (cartBenefitInfo != null) {
            CartBenefitItem dynamicItem = cartBenefitInfo.dynamicItem;
            // The dynamic item's link wins; the static item is the fallback
            if (dynamicItem != null && dynamicItem.contentInfo != null && dynamicItem.contentInfo.schema != null) {
                schema = dynamicItem.contentInfo.schema;
            } else {
                // Also reached when the dynamic item has content but no schema; a null static
                // schema is passed on unchanged.
                CartBenefitItem staticItem = cartBenefitInfo.staticItem;
                if (staticItem != null && staticItem.contentInfo != null) {
                    schema = staticItem.contentInfo.schema;
                }
            }
        }
        // The link is resolved before the new info is stored, so during resolveCartLink the
        // fragment still holds the previous cartBenefitInfo.
        f2.resolveCartLink(schema);
        f2.cartBenefitInfo = cartBenefitInfo;
    }

    /**
     * Ignored; the fragment keeps the last info stored by onCartBenefitChanged.
     */
    @Override
    public void onCartBenefitRemoved(CartBenefitInfo cartBenefitInfo) {
    }
}
