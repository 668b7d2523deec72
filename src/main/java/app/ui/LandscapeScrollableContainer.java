/*
 * Returns the landscape container's tab view at the pager's current position. It uses position 0
 * when there is no pager and returns null when there is no tab adapter.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.commentv2.commentpage.landscapevideo.LandscapeCommentPageContainer;

public final class LandscapeScrollableContainer implements RootViewProvider2 {

    public final LandscapeCommentPageContainer container;

    public LandscapeScrollableContainer(LandscapeCommentPageContainer container) {
        super();
        this.container = container;
    }

    @Override
    public final View getView3() {
        if (this.container.tabAdapter != null) {
            ViewPager viewPager = this.container.viewPager;
            int position        = viewPager != null ? viewPager.getCurrentItem() : 0;
            return this.container.tabAdapter.getTabView(position);
        } else {
            return null;
        }
    }
}
