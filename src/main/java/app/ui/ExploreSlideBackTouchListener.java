/*
 * Watches touches on the explore feed's RecyclerView to open or close the tab panel on a downward
 * drag. A down event starts tracking, each move compares its y with the previous one, and up or
 * cancel stops tracking. Every event returns false, so the listener never intercepts; onTouchEvent
 * and disallow requests are ignored.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent;
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.XTabPanelAbility;

public final class ExploreSlideBackTouchListener implements RecyclerTouchListener4 {
    public final ExploreFeedComponent component;
    /**
     * isDragging stays true from a down event until the next up or cancel; lastY holds the
     * previous event's y, used to compute each move's delta.
     */
    public boolean isDragging;
    public final ExploreStaggeredGridLayoutManager layoutManager;
    public float lastY;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    public ExploreSlideBackTouchListener(FeedRecyclerView feedRecyclerView, ExploreFeedComponent exploreFeedComponent) {
        ExploreStaggeredGridLayoutManager staggeredGridLayoutManager;
        this.component = exploreFeedComponent;
        RecyclerView.LayoutManager layoutManager = feedRecyclerView.getLayoutManager();
        if (layoutManager instanceof ExploreStaggeredGridLayoutManager) {
            staggeredGridLayoutManager = (ExploreStaggeredGridLayoutManager) layoutManager;
        } else {
            staggeredGridLayoutManager = null;
        }
        // Null when the list uses another layout manager; the first-item check then always fails
        // and no panel action runs.
        this.layoutManager = staggeredGridLayoutManager;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel. Any other action
        // falls through to return false.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                this.isDragging = false;
            } else if (actionMasked != 2) {
                if (actionMasked == 3) {
                    this.isDragging = false;
                }
            } else if (this.isDragging) {
                // The delta is measured from the previous move, not from the down point. For
                // example, a move from y=100 to y=112 gives 12, a downward pull.
                float y = motionEvent.getY() - this.lastY;
                this.lastY = motionEvent.getY();
                StaggeredGridLayoutManager staggeredGridLayoutManager2 = this.layoutManager;
                boolean z = false;
                if (staggeredGridLayoutManager2 != null) {
                    // Only the first span's first visible position is checked, and it must be 0.
                    Integer firstOrNull = ArrayUtils.firstOrNull(staggeredGridLayoutManager2.findFirstVisibleItemPositions(null));
                    if (firstOrNull != null && firstOrNull.intValue() == 0) {
                        z = true;
                    }
                }
                boolean z2 = z;
                // Pulling down while already at the top of the list
                if (((double) y) > 0.0d && !recyclerView.canScrollVertically(-1) && z2) {
                    XTabPanelAbility tabPanelAbility = this.component.getTabPanelAbility();
                    // With the panel hidden, the drag asks to show it with the last argument true.
                    // With the panel showing, the same call passes false and the component then
                    // dismisses the panel.
                    if (!(tabPanelAbility != null && tabPanelAbility.isPanelShowing())) {
                        XTabPanelAbility tabPanelAbility2 = this.component.getTabPanelAbility();
                        if (tabPanelAbility2 != null) {
                            tabPanelAbility2.tryShowPanelTab("explore_slide_back", true, true);
                        }
                        return false;
                    }
                    XTabPanelAbility tabPanelAbility3 = this.component.getTabPanelAbility();
                    if (tabPanelAbility3 != null) {
                        tabPanelAbility3.tryShowPanelTab("explore_slide_back", true, false);
                    }
                    this.component.dismissPanel();
                    return false;
                }
            }
            return false;
        }
        this.lastY = motionEvent.getY();
        this.isDragging = true;
        return false;
    }
}
