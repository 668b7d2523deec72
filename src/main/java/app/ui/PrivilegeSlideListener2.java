/*
 * Reacts to the app bar offset reported for the privilege detail fragment. The expand callback
 * receives whether the offset is 0. At offset 0 the root layout is hidden (8 is View.GONE) and the
 * progress callback gets 8 with 0.0. Any other offset becomes a fraction from 0 to 1 over the
 * first 30 units of offset. On FULL_PAGE that fraction goes to the progress callback; on other
 * styles it fades the root layout.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PrivilegeSlideListener2 implements DraftItemBinder {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public PrivilegeSlideListener2(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }
    @Override // X.DraftItemBinder
    public final void bindItem(AppBarChild appBarChild, int i) {
        SubscriptionPrivilegeDetailFragment fragment = this.fragment;
        if (fragment.onExpandChanged != null) {
            fragment.onExpandChanged.invoke(Boolean.valueOf(i == 0));
        }
        if (i == 0) {
            if (fragment.progressCallback != null) {
                fragment.progressCallback.invoke(8, Float.valueOf(0.0f));
            }
            ConstraintLayout rootLayout = fragment.getRootLayout();
            if (rootLayout != null) {
                ViewUtils.setLayoutVisibility(8, rootLayout);
            }
        } else {
            // The magnitude is divided by 30 and capped at 1. For example, an offset of -12 gives
            // 0.4, and any offset of magnitude 30 or more gives 1.
            float min = Math.min(Math.abs(i) * 1.0f / 30, 1.0f);
            // Every style other than FULL_PAGE shows the root layout and sets its alpha to the
            // fraction.
            if (fragment.pageStyle != PageDisplayMode.FULL_PAGE) {
                ConstraintLayout rootLayout2 = fragment.getRootLayout();
                if (rootLayout2 != null) {
                    ViewUtils.setLayoutVisibility(0, rootLayout2);
                }
                ConstraintLayout rootLayout3 = fragment.getRootLayout();
                if (rootLayout3 != null) {
                    ViewUtils.setLayoutAlpha(rootLayout3, min);
                }
            } else {
                // On FULL_PAGE the root layout stays hidden, and the fraction goes to the progress
                // callback with visibility 0.
                ConstraintLayout rootLayout4 = fragment.getRootLayout();
                if (rootLayout4 != null) {
                    ViewUtils.setLayoutVisibility(8, rootLayout4);
                }
                if (fragment.progressCallback != null) {
                    fragment.progressCallback.invoke(0, Float.valueOf(min));
                }
            }
        }
    }
}
