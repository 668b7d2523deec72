/*
 * Scroll listener on a repost panel that shows the toggle view only when scrolled away from the
 * top, and hides the bottom view once the end of the content is in view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelFragment;

public final class RepostScrollListener implements ScrollChangeListener {
    public final RepostPanelFragment fragment;

    public RepostScrollListener(RepostPanelFragment repostPanelFragment) {
        this.fragment = repostPanelFragment;
    }

    @Override
    public final void onScrolled(ObservableScrollView2 observableScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == 0) {
            View view = this.fragment.toggleView;
            if (view != null) {
                ViewUtils.hide(view);
            }
        } else {
            View view2 = this.fragment.toggleView;
            if (view2 != null) {
                ViewUtils.show(view2);
            }
        }
        // The scroll view must have a first child. Example: child bottom 2000, height 800 and
        // scrollY 1200 give 2000 <= 2000, so the bottom view hides.
        if (observableScrollView.getChildAt(0).getBottom() <= observableScrollView.getHeight() + scrollY) {
            ViewUtils.hide(this.fragment.bottomView);
        } else {
            ViewUtils.show(this.fragment.bottomView);
        }
    }
}
