/*
 * Handles a tooltip dismissal. It restores the container's panel through the parent
 * BaseExploreFeedFragment and hands touch interception back to the container's parent. It reports
 * a dismiss event for the tab when the action is IdleState28 and slide-back is not disabled.
 * Finally it clears the component's pending panel id.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent;
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment;

public final class ExploreRefreshResultCallback implements TooltipDismissCallback2 {
    public final ExploreFeedComponent component;
    public final ViewGroup container;
    public final String tabName;

    public ExploreRefreshResultCallback(ExploreFeedComponent exploreFeedComponent, ViewGroup viewGroup, String str) {
        this.component = exploreFeedComponent;
        this.container = viewGroup;
        this.tabName = str;
    }

    @Override
    public final void onDismiss(ActionContext6 refreshAction) {
        Fragment hostFragment = FragmentUtils2.getHostFragment(this.component);
        Fragment parentFragment = hostFragment != null ? hostFragment.getParentFragment() : null;
        if (parentFragment instanceof BaseExploreFeedFragment) {
            BaseExploreFeedFragment baseExploreFeedFragment = (BaseExploreFeedFragment) parentFragment;
            if (baseExploreFeedFragment != null) {
                baseExploreFeedFragment.restorePanel(this.container);
            }
        }
        // Both the component flag and the parent's disallow request are reset, so later touches
        // can be intercepted again.
        this.component.disallowIntercept = false;
        ViewParent parent = this.container.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        if ((refreshAction instanceof IdleState28) && !this.component.slideBackDisabled) {
            ExploreEventReporter.report(new ExploreDismissEvent(this.tabName));
        }
        // pendingPanelId is cleared on every dismissal, after the event check.
        this.component.pendingPanelId = null;
    }
}
