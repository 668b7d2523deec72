/*
 * Keeps the view model's current position in step with the snapped card, and asks for the latest
 * items when the list comes to rest near its head. On idle or settling it finds the snap view
 * through the assem's PagerSnapHelper2 and stores that view's adapter position. Dragging is
 * ignored. When idle, it looks up the snapped position again through the assem's own layout
 * manager.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouListAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;

public final class IntelligentListScrollListener extends RecyclerScrollListener3 {
    public final IntelligentBoardTemplateForYouListAssem assem;

    public IntelligentListScrollListener(IntelligentBoardTemplateForYouListAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_SETTLING, so the position is updated
        // while a fling settles and again when it stops.
        if (newState == 0 || newState == 2) {
            View snapView;
            // Uses the RecyclerView's current layout manager, and a NO_POSITION result is skipped,
            // so a view without an adapter position never overwrites the saved index.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                PagerSnapHelper2 snap = assem.pagerSnapHelper;
                snapView = snap.findSnapView(lm);
                if (snapView != null) {
                    IntelligentBoardTemplateForYouListAssem target = assem;
                    int pos = lm.getPosition(snapView);
                    if (pos != RecyclerView.NO_POSITION) {
                        IntelligentBoardTemplateForYouListViewModel vm = target.getViewModel();
                        vm.setCurrentPosition(pos);
                    }
                }
            }

            // A second lookup, made only when fully idle, so the load check does not run while a
            // fling is still settling.
            if (newState == 0) {
                IntelligentBoardTemplateForYouListAssem target = assem;
                PagerSnapHelper2 snap = target.pagerSnapHelper;
                RecyclerView.LayoutManager lm = target.layoutManager;
                snapView = snap.findSnapView(lm);
                if (snapView != null) {
                    IntelligentBoardTemplateForYouListAssem target2 = assem;
                    lm = target2.layoutManager;
                    if (lm != null) {
                        int pos = lm.getPosition(snapView);
                        // Near the head of the list: load the latest items unless a scroll is pending
                        if (pos >= 0 && pos < 2) {
                            IntelligentBoardTemplateForYouListViewModel vm = target2.getViewModel();
                            // Example: snapping to position 1 with scrollPending false calls
                            // manualListLoadLatest(pageSize); position 2 or later, or a pending
                            // scroll, does nothing.
                            if (!vm.scrollPending) {
                                IntelligentBoardTemplateForYouListViewModel vm2 = target2.getViewModel();
                                target2.getViewModel().manualListLoadLatest(vm2.pageSize);
                            }
                        }
                    }
                }
            }
        }
    }
}
