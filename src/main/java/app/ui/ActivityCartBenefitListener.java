/*
 * Turns a cart benefit update into a link schema and hands it to the anchor panel activity's
 * resolveCartLink. The activity is called on every update, including with a null schema when the
 * update is null or neither item supplies content info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcCommentAnchorPanelActivity;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitItem;

public final class ActivityCartBenefitListener implements BubbleInfoListener {
    public final EcCommentAnchorPanelActivity activity;

    public ActivityCartBenefitListener(EcCommentAnchorPanelActivity act) {
        this.activity = act;
    }

    @Override
    public void onCartBenefitChanged(CartBenefitInfo info) {
        EcCommentAnchorPanelActivity act = this.activity;
        // Stays null for a null update; resolveCartLink is still called with it.
        String schema = null;
        if (info != null) {
            CartBenefitItem dynamicItem = info.dynamicItem;
            // The dynamic item's link wins; the static item is the fallback
            if (dynamicItem != null && dynamicItem.contentInfo != null && dynamicItem.contentInfo.schema != null) {
                schema = dynamicItem.contentInfo.schema;
            } else {
                // Also reached when the dynamic item has content but no schema; the static schema
                // is used as is, even if it is null.
                CartBenefitItem staticItem = info.staticItem;
                if (staticItem != null && staticItem.contentInfo != null) {
                    schema = staticItem.contentInfo.schema;
                }
            }
        }
        act.resolveCartLink(schema);
    }
}
