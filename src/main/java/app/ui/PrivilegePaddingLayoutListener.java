/*
 * Keeps this fragment's scrolling content clear of its bottom controls. On each layout pass it
 * stores the taller of the footer container and the bottom bar as the bottom padding. It then
 * applies that padding to the body list view and to the fl container.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PrivilegePaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public PrivilegePaddingLayoutListener(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        SubscriptionPrivilegeDetailFragment fragment = this.fragment;
        // A missing view counts as height 0. For example, a 96 px bottom bar with an 80 px footer
        // gives 96.
        fragment.bottomPadding = Math.max(fragment.footerContainer != null ? fragment.footerContainer.getMeasuredHeight() : 0, fragment.bottomBar != null ? fragment.bottomBar.getMeasuredHeight() : 0);
        View bodyListView = fragment.bodyList.getBodyListView();
        if (bodyListView != null) {
            bodyListView.setPadding(0, 0, 0, fragment.bottomPadding);
        }
        // The fl container gets the same padding, so both views stay in step.
        if (fragment.flContainer != null) {
            fragment.flContainer.setPadding(0, 0, 0, fragment.bottomPadding);
        }
    }
}
