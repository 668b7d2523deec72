/*
 * Returns the view of the fragment's selected tab. The pager's current item picks the tab,
 * position 0 is used when there is no pager, and null comes back when the fragment has no tab
 * adapter.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;

public final class DefaultScrollableContainer implements RootViewProvider2 {

    public final DefaultCommentPageContainerFragment fragment;

    public DefaultScrollableContainer(DefaultCommentPageContainerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final View getView3() {
        View v;
        if (this.fragment.tabAdapter != null) {
            int position = 0;
            ViewPager pager = this.fragment.viewPager;
            if (pager != null) {
                position = pager.getCurrentItem();
            }

            v = this.fragment.tabAdapter.getTabView(position);
        } else {
            v = null;
        }

        return v;
    }
}
