/*
 * Handles cart benefit updates for the anchor panel activity: it logs a tracking event for
 * free-shipping benefits, stores the update on the activity, then picks a link schema and passes
 * it to resolveCartLink. Removal callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcCommentAnchorPanelActivity;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitBizType;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitItem;

public final class ActivityCartBenefitObserver implements BubbleEventListener3 {
    public final EcCommentAnchorPanelActivity activity;

    public ActivityCartBenefitObserver(EcCommentAnchorPanelActivity act) {
        this.activity = act;
    }

    @Override
    public void onCartBenefitChanged(CartBenefitInfo cartBenefitInfo) {
        // A null update has no biz type and is never tracked; the event uses fixed entrance and
        // page names.
        if ((cartBenefitInfo != null ? cartBenefitInfo.cartBenefitBizType : null)
                == CartBenefitBizType.CART_FREE_SHIPPING) {
            AnchorEventTracker3.trackEvent("video_comment_multi_anchor", "video_comment_shopping_list");
        }
        EcCommentAnchorPanelActivity act = this.activity;
        // Stored before resolveCartLink runs, so the activity already holds the new info, or null,
        // while the link is handled.
        act.cartBenefitInfo = cartBenefitInfo;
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
        act.resolveCartLink(schema);
    }

    /**
     * Ignored; the activity keeps the last info stored by onCartBenefitChanged.
     */
    @Override
    public void onCartBenefitRemoved(CartBenefitInfo cartBenefitInfo) {
    }
}
