/*
 * Reacts to list state changes for the assem. It shows or hides the loading view, then takes at
 * most one of three follow-up actions, in priority order. A first successful refresh centers
 * position 0 after layout. Otherwise, a successful cached result with a pending scroll centers the
 * saved position. Otherwise, a successful content state only refreshes the item decorations. The
 * first argument is ignored.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouListAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntelligentTabChangeHandler extends LambdaBase implements Function2 {
    public final IntelligentBoardTemplateForYouListAssem assem;

    public IntelligentTabChangeHandler(IntelligentBoardTemplateForYouListAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public Object invoke(Object tabs, Object state) {
        AssemListState listState = (AssemListState) state;
        Object refreshState = listState.refreshState;
        // Only a LoadingState2 refresh shows the loader; any other refresh state, success or
        // failure, hides it.
        boolean show = refreshState instanceof LoadingState2;
        IntelligentBoardTemplateForYouListAssem target;
        boolean showContent;
        if (show) {
            LoadingView loadingView = (LoadingView) assem.loadingViewLazy.getValue();
            if (loadingView != null) {
                // 0 is View.VISIBLE and 8 below is View.GONE; a null lazy value leaves the loader
                // untouched.
                ViewUtils5.setVisibility(loadingView, 0);
            }
        } else {
            LoadingView loadingView = (LoadingView) assem.loadingViewLazy.getValue();
            if (loadingView != null) {
                ViewUtils5.setVisibility(loadingView, 8);
            }
        }

        Object currentState = listState.refreshState;
        // initialized stays true once set, so later successful refreshes fall through to the
        // cached-state check instead of resetting to position 0.
        if (currentState instanceof Success4 && !(target = assem).initialized) {
            target.initialized = true;
            target.getViewModel().setCurrentPosition(0);
            RecyclerView rv = assem.getListView();
            ViewTreeObserver vto = rv.getViewTreeObserver();
            // The scroll is made by IntelligentCenterLayoutListener after the next layout, not
            // here.
            ViewUtils5.addOnGlobalLayoutListener(vto, new IntelligentCenterLayoutListener(assem));
        } else {
            showContent = listState.cachedState instanceof Success4;
            if (showContent && assem.getViewModel().scrollPending) {
                // Cleared before scrolling so the same cached state does not scroll twice, and so
                // the scroll listener's load check can run again.
                assem.getViewModel().scrollPending = false;
                target = assem;
                // The first time, the scroll is made at once with the current width; once snapped
                // is set, later pending scrolls are handed to IntelligentDeferredCenterListener.
                if (!target.snapped) {
                    target.snapped = true;
                    RecyclerView rv = target.getListView();
                    int left = rv.getWidth();
                    // Same centering formula as the layout listeners: a width of 1080 and a
                    // cardWidth of 622 give an offset of 229.
                    int padding = (left - assem.getViewModel().cardWidth) / 2;
                    target = assem;
                    LinearLayoutManager lm = target.layoutManager;
                    if (lm != null) {
                        IntelligentBoardTemplateForYouListViewModel vm = target.getViewModel();
                        lm.scrollToPositionWithOffset(vm.currentPosition, padding);
                    }
                } else {
                    RecyclerView rv = target.getListView();
                    ViewTreeObserver vto = rv.getViewTreeObserver();
                    ViewUtils5.addOnGlobalLayoutListener(vto, new IntelligentDeferredCenterListener(assem));
                }
            } else {
                // Reached only when neither branch above applies; it redraws the item decorations
                // without moving the list.
                showContent = listState.contentState instanceof Success4;
                if (showContent) {
                    assem.getListView().invalidateItemDecorations();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
