/*
 * Non-PGC twin of PrivilegeDetailLoadTask: run either shows the discount text on
 * PrivilegeDetailViewHolder6 right away or leaves a freshly built price animator on the detail
 * view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

public final class PrivilegeItemLoadTask extends AnimationListenerBase2 {
    public final String discountKey;
    public final PrivilegeDetailViewHolder6 holder;
    public final PriceInfoPrivilegeItem fragmentRef;
    public final String priceKey;

    /**
     * newPriceText and newDiscountText become priceKey and discountKey, and both are passed to the
     * animator; only the discount is used on the fast path.
     */
    public PrivilegeItemLoadTask(PriceInfoPrivilegeItem priceInfoItem, PrivilegeDetailViewHolder6 priceViewHolder, String newPriceText, String newDiscountText) {
        this.fragmentRef = priceInfoItem;
        this.holder = priceViewHolder;
        this.priceKey = newPriceText;
        this.discountKey = newDiscountText;
    }

    @Override
    public final void run() {
        PriceInfoPrivilegeItem priceInfoItem = this.fragmentRef;
        // The fast path needs the item not pending, plus a fragment, a view model and an existing
        // animator.
        if (!priceInfoItem.isPending) {
            SubscriptionPrivilegeDetailFragment detailFragment = priceInfoItem.fragment;
            if (detailFragment != null) {
                PrivilegeDetailViewModel viewModel = detailFragment.getViewModel();
                if (viewModel != null && viewModel.pendingAnimator != null) {
                    this.holder.priceText.showDiscount(this.discountKey);
                    return;
                }
            }
        }
        // Example: isPending true with an existing animator still builds a new one and overwrites
        // it; a missing fragment or view model makes run a no-op.
        SubscriptionPrivilegeDetailFragment detailFragment = this.fragmentRef.fragment;
        if (detailFragment != null) {
            PrivilegeDetailViewModel viewModel = detailFragment.getViewModel();
            if (viewModel != null) {
                viewModel.pendingAnimator = this.holder.priceText.createPriceAnimator(this.priceKey, this.discountKey);
            }
        }
    }
}
