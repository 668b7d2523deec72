/*
 * Keeps the fragment's scrolling content clear of its bottom controls. On each layout pass it
 * records the taller of the footer container and the bottom bar as the fragment's bottom padding.
 * It then applies that padding to the body list view and to the frame container.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PrivilegeFooterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public PrivilegeFooterLayoutListener(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        SubscriptionPrivilegeDetailFragment fragment = this.fragment;
        // A missing view counts as height 0. For example, a 120 px footer with a null bottom bar
        // gives a padding of 120.
        fragment.bottomPadding = Math.max(fragment.footerContainer != null ? fragment.footerContainer.getMeasuredHeight() : 0, fragment.bottomBar != null ? fragment.bottomBar.getMeasuredHeight() : 0);
        View bodyListView = fragment.bodyList.getBodyListView();
        if (bodyListView != null) {
            bodyListView.setPadding(0, 0, 0, fragment.bottomPadding);
        }
        // The frame container gets the same padding, so both views stay in step.
        if (fragment.frameContainer != null) {
            fragment.frameContainer.setPadding(0, 0, 0, fragment.bottomPadding);
        }
    }
}
