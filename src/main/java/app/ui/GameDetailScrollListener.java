/*
 * Scroll listener for a game detail fragment. On each scroll of a ScrollPanelView, it compares the
 * size of the fragment's lazily built set with the panel's tab count. While the two differ, it
 * posts a TabVisibilityReportTask to the view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

import java.util.HashSet;

public final class GameDetailScrollListener implements View.OnScrollChangeListener {

    public final GameDetailMixPageBaseFragment fragment;

    public GameDetailScrollListener(GameDetailMixPageBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (v instanceof ScrollPanelView) {
            ScrollPanelView scrollView = (ScrollPanelView) v;
            if (scrollView != null) {
                GameDetailMixPageBaseFragment frag = fragment;
                // Once the set holds as many entries as there are tabs, scrolling posts nothing;
                // for example 3 of 5 posts a task, 5 of 5 does not.
                int visibleCount = ((HashSet<?>) frag.lazyInit.getValue()).size();
                int totalCount = scrollView.getTabCount();
                if (visibleCount != totalCount) {
                    ViewJsonUtils.postToView(scrollView, new TabVisibilityReportTask(frag, scrollView));
                }
            }
        }
    }
}
