/*
 * Reacts to drag start and end on the visual search background fragment. On start, when
 * AdaptiveSizeUtils reports its feature enabled and a shared view model exists, it sets the result
 * state to the touch gesture area trigger. Also on start, it resets the circle middle ability
 * found in the host scope of the detail root fragment. Behind FeatureGate54, start activates and
 * starts the fragment's doodle state, and end deactivates and stops it. Start and end check the
 * gate separately on each call, and each step skips quietly when its target is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchCircleMiddleAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;

public final class PanelTouchListener implements BgDragCallback {
    public final VisualSearchBackgroundFragmentV2 fragment;

    public PanelTouchListener(VisualSearchBackgroundFragmentV2 visualSearchBackgroundFragmentV2) {
        this.fragment = visualSearchBackgroundFragmentV2;
    }

    @Override // X.BgDragCallback
    public final void onDragStart() {
        VisualSearchDetailSharedVM sharedVM;
        // Both checks must pass; when getSharedVM returns null the result state is left unchanged.
        if (AdaptiveSizeUtils.isFeatureEnabled() && (sharedVM = this.fragment.getSharedVM()) != null) {
            sharedVM.setResultState(GuideTrigger.TOUCH_GESTURE_AREA);
        }
        VisualSearchDetailRootFragment visualSearchDetailRootFragment = this.fragment.detailRootFragment;
        if (visualSearchDetailRootFragment != null) {
            // The ability is looked up in the detail root fragment's host scope; a missing root
            // fragment or missing ability skips the reset.
            IVisualSearchCircleMiddleAbility iVisualSearchCircleMiddleAbility = AbilityLookup.find(AbilityScope.hostOf(visualSearchDetailRootFragment, null), IVisualSearchCircleMiddleAbility.class, null);
            if (iVisualSearchCircleMiddleAbility != null) {
                iVisualSearchCircleMiddleAbility.resetMiddle();
            }
        }
        FeatureGate54.INSTANCE.getClass();
        if (FeatureGate54.isEnabled()) {
            VisualSearchBackgroundFragmentV2 visualSearchBackgroundFragmentV2 = this.fragment;
            DoodleStateHolder doodleStateHolder = visualSearchBackgroundFragmentV2.doodleState;
            if (doodleStateHolder != null) {
                // active is set to true before start(); onDragEnd clears it before stop(null), so
                // the flag brackets the running period.
                doodleStateHolder.active = true;
                doodleStateHolder.start();
            }
        }
    }

    @Override // X.BgDragCallback
    public final void onDragEnd() {
        FeatureGate54.INSTANCE.getClass();
        if (FeatureGate54.isEnabled()) {
            VisualSearchBackgroundFragmentV2 visualSearchBackgroundFragmentV2 = this.fragment;
            // The doodle state is read from the fragment again here; if it is null, nothing is
            // stopped.
            DoodleStateHolder doodleStateHolder = visualSearchBackgroundFragmentV2.doodleState;
            if (doodleStateHolder != null) {
                doodleStateHolder.active = false;
                doodleStateHolder.stop(null);
            }
        }
    }
}
