/*
 * Records the heights of a component's views once per scroll gesture and passes a derived
 * interaction-area height to a HeightUpdateTask. Only onPageScrollStateChanged does any work, and
 * every other page callback is empty. A nonzero scroll state takes the snapshot, guarded by the
 * component's heightsRecorded flag, and state 0 clears that flag so the next scroll records again.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaHeightMobComponent;

public final class InteractAreaHeightPageListener implements PageChangeListener10 {
    public final InteractAreaHeightMobComponent component;

    public InteractAreaHeightPageListener(InteractAreaHeightMobComponent component) {
        this.component = component;
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        InteractAreaHeightMobComponent comp = this.component;
        if (state != 0) {
            // The flag makes repeated nonzero states within one scroll skip the snapshot until
            // state 0 resets it.
            if (comp.heightsRecorded) {
                return;
            }
            comp.heightsRecorded = true;
            View view = comp.interactAreaView;
            // A height is null when its view is null, and such nulls count as 0 in the arithmetic
            // below.
            comp.interactAreaHeight = view != null ? Integer.valueOf(view.getHeight()) : null;
            View view2 = comp.contentView;
            comp.contentHeight = view2 != null ? Integer.valueOf(view2.getHeight()) : null;
            View view3 = comp.overlayView;
            comp.overlayHeight = view3 != null ? Integer.valueOf(view3.getHeight()) : null;
            View view4 = comp.adjustedView;
            comp.adjustedHeight = view4 != null ? Integer.valueOf(view4.getHeight()) : null;
            comp.availableHeight = InteractAreaHeightMobComponent.baseHeight - FeatureFlags136.bottomInset;
            ItemParamsWrapper params = comp.itemParams;
            // Without item params there is no aid, so the heights stay stored on the component but
            // nothing is reported.
            if (params == null) {
                return;
            }
            Object none = null;
            String aid = ((VideoItemParams) (params != null ? params.data : none)).getAweme().getAid();
            Integer num = comp.adjustedHeight;
            int intValue = num != null ? num.intValue() : 0;
            // The initial adjusted height is the baseline. If it is unset, the current height is
            // used, which makes the change 0.
            Integer num2 = comp.initialAdjustedHeight;
            if (num2 == null) {
                num2 = comp.adjustedHeight;
            }
            int intValue2 = intValue - (num2 != null ? num2.intValue() : 0);
            Integer num3 = comp.interactAreaHeight;
            // Example: interaction area 300, adjusted 120 and initial adjusted 100 give a change
            // of 20 and a reported height of 280.
            int height = (num3 != null ? num3.intValue() : 0) - intValue2;
            // Reports only when reportEnabled is set, and tags the player first when a player is
            // available.
            if (comp.reportEnabled) {
                PlayerInternal playerService = FlowStateManager.getInstance().getPlayer();
                if (playerService != null) {
                    playerService.setDebugTag(PlayerEventType.G_VIEW_POS.toString(), aid);
                }
                ComponentSizeCache.execute(new HeightUpdateTask(aid, height, comp));
                return;
            }
            return;
        }
        // State 0 re-arms the snapshot for the next scroll.
        comp.heightsRecorded = false;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i1) {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onPageUnSelected(app.ui.PageInfo4 pageInfo) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }
}
