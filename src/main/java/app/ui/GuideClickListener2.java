/*
 * Reacts to taps on guide steps in the animation guide component. A cut-step tap clears the
 * overlay hint, cancels pending handler work, selects the root edit item in the bottom bar,
 * scrolls to the guide item and reports a click-edit action. An animation-step tap reports
 * click-animation and clears the highlight. Any other step only clears the highlight.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class GuideClickListener2 implements StepCallback {
    public final AnimationGuideComponent host;

    public GuideClickListener2(final AnimationGuideComponent component) {
        this.host = component;
    }

    @Override
    public void onGuideClick(GuideStep step) {
        if (step == GuideStep.GUIDE_CUT) {
            GuideOverlayView guideOverlayView = host.guideOverlay;
            if (guideOverlayView != null) {
                // Resetting pendingStep to EMPTY and hiding the target view (8 is View.GONE)
                // before invalidate makes the overlay redraw without the cut hint.
                guideOverlayView.pendingStep = GuideStep.EMPTY;
                ViewUtils5.setVisibility(guideOverlayView.targetView, 8);
                guideOverlayView.invalidate();
            }
            // A null token removes every pending callback and message on this handler, so no
            // queued guide work runs after the tap.
            host.handler.removeCallbacksAndMessages((Object) null);
            RecyclerHost recyclerHost = host.getBottomBar().getRecyclerHost();
            if (recyclerHost != null) {
                recyclerHost.selectItem("bottom_item_root_edit");
            }
            host.scrollToGuideItem();
            AnimationGuideReporter reporter = AnimationGuideReporter.INSTANCE;
            VideoPublishEditModel editModel16 = host.getEditModel16();
            EditorContext2 editStepModel = host.getEditStepModel();
            // The getClass call on the singleton does not affect the static reportAction call that
            // follows.
            reporter.getClass();
            AnimationGuideReporter.reportAction(editModel16, editStepModel, ClickStartAction.CLICK_EDIT);
        } else if (step == GuideStep.GUIDE_ANIMATION) {
            AnimationGuideReporter reporter2 = AnimationGuideReporter.INSTANCE;
            VideoPublishEditModel editModel162 = host.getEditModel16();
            EditorContext2 editStepModel2 = host.getEditStepModel();
            reporter2.getClass();
            AnimationGuideReporter.reportAction(editModel162, editStepModel2, ClickStartAction.CLICK_ANIMATION);
            host.setHighlighted(false);
        } else {
            host.setHighlighted(false);
        }
    }
}
