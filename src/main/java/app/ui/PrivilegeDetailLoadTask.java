/*
 * Task run for a PGC price item that either shows the discount text at once or stores a new price
 * animator on the detail fragment's view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

public final class PrivilegeDetailLoadTask extends AnimationListenerBase2 {
    public final String discountKey;
    public final PriceViewHolder holder;
    /**
     * The price item whose isPending flag and fragment decide the branch taken in run.
     */
    public final PgcPriceInfoPrivilegeItem fragmentRef;
    public final String priceKey;

    public PrivilegeDetailLoadTask(PgcPriceInfoPrivilegeItem pgcItem, PriceViewHolder holder, String priceKey, String discountKey) {
        this.fragmentRef = pgcItem;
        this.holder = holder;
        this.priceKey = priceKey;
        this.discountKey = discountKey;
    }

    @Override
    public final void run() {
        PgcPriceInfoPrivilegeItem fragment = this.fragmentRef;
        // Fast path: the item is not pending and the model already holds an animator, so only the
        // discount text is shown.
        if (!fragment.isPending) {
            SubscriptionPrivilegeDetailFragment detailFragment = fragment.fragment;
            if (detailFragment != null) {
                PrivilegeDetailViewModel model = detailFragment.getModel();
                if (model != null && model.pendingAnimator != null) {
                    this.holder.priceTextView.showDiscount(this.discountKey);
                    return;
                }
            }
        }
        // Otherwise, including when the item is pending, any existing pendingAnimator is replaced;
        // with no fragment or model, nothing happens.
        SubscriptionPrivilegeDetailFragment detailFragment = this.fragmentRef.fragment;
        if (detailFragment != null) {
            PrivilegeDetailViewModel model = detailFragment.getModel();
            if (model != null) {
                model.pendingAnimator = this.holder.priceTextView.createPriceAnimator(this.priceKey, this.discountKey);
            }
        }
    }
}
