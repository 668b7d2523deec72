/*
 * Maps one Android animator's start, end, cancel and repeat callbacks onto small state changes of
 * a single target, chosen by the integer type. Several types pair a start action with an end
 * action: a busy flag on AdWebBarMoveManager (type 2), state numbers on BottomSheetHost3 (types 3
 * and 4), and an action button disabled and then re-enabled (type 6). Others only show and offset
 * views on start or hide them on end. Animator.cancel() also fires onAnimationEnd, so the end half
 * of each pair runs after a cancel too.
 */
package Y;

import X.AdWebBarMoveManager;
import X.AnoleComponentBase2;
import X.BottomSheetHost3;
import X.CTAButtonPresenter;
import X.DimensionUtils2;
import X.DpConverter2;
import X.OverlayLayoutUtils;
import X.PanelHolder4;
import X.StageLayout;
import X.StageView;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class TypedAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    /**
     * Cast per type to CTAButtonPresenter, AdWebBarMoveManager, BottomSheetHost3,
     * AnoleComponentBase2, PanelHolder4, StageView or View; a mismatch throws ClassCastException
     * when the callback runs.
     */
    public Object target;

    public TypedAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 1: onEndShowPanel(animation); break;
            case 2: onEndResetBusy(animation); break;
            case 5: onEndClearAccelerometer(animation); break;
            case 6: onEndEnableButton(animation); break;
            case 3: onEndSetState1(animation); break;
            case 4: onEndResetState0(animation); break;
            case 9: onEndHideView(animation); break;
            default: super.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        switch (type) {
            case 8: onEndHideStage(animation, isReverse); break;
            default: super.onAnimationEnd(animation, isReverse);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (type) {
            case 0: onStartSlideIn(animation); break;
            case 2: onStartSetBusy(animation); break;
            case 3: onStartNoop(animation); break;
            case 4: onStartSetState3(animation); break;
            case 6: onStartDisableButton(animation); break;
            case 7: onStartShowPanel(animation); break;
            default: super.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (type) {
            // Type 2 also clears its flag on cancel, and the end callback that follows clears it
            // again.
            case 2: onCancelResetBusy(animation); break;
            default: super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (type) {
            case 2: onRepeatSuper(animation); break;
            default: super.onAnimationRepeat(animation);
        }
    }

    // hides the stage (8 = GONE)
    private void onEndHideStage(Animator animation, boolean isReverse) {
        StageView stage = (StageView) target;
        OverlayLayoutUtils.setVisibility(stage, 8);
    }

    private void onEndShowPanel(Animator animation) {
        ((CTAButtonPresenter) target).getController().setState(4);
    }

    // the animating flag is cleared on end and cancel, set on start
    private void onEndResetBusy(Animator animation) { super.onAnimationEnd(animation); ((AdWebBarMoveManager) target).isAnimating = false; }
    private void onCancelResetBusy(Animator animation) { super.onAnimationCancel(animation); ((AdWebBarMoveManager) target).isAnimating = false; }
    private void onRepeatSuper(Animator animation) { super.onAnimationRepeat(animation); }

    /**
     * Paired with the empty start of type 3, so this type acts only when the animation ends.
     */
    private void onEndSetState1(Animator animation) { ((BottomSheetHost3) target).setState(1); }

    // moves the stage layout by -40dp and makes it visible
    private void onStartSlideIn(Animator animation) {
        StageLayout stage = ((CTAButtonPresenter) target).stageLayout;
        // The -40 dp offset is converted to pixels and rounded before use, so the layout starts 40
        // dp above its resting position.
        OverlayLayoutUtils.setTranslationY(stage, DimensionUtils2.roundToPx(DpConverter2.dpToPx(-40)));
        OverlayLayoutUtils.setVisibility(stage, 0);
    }

    private void onStartSetBusy(Animator animation) { super.onAnimationStart(animation); ((AdWebBarMoveManager) target).isAnimating = true; }

    private void onEndResetState0(Animator animation) {
        BottomSheetHost3 host = (BottomSheetHost3) target;
        host.setState(0);
        ((BottomSheetHost3) target).isTransitioning = false;
    }

    private void onStartSetState3(Animator animation) { ((BottomSheetHost3) target).setState(3); }

    private void onEndClearAccelerometer(Animator animation) {
        AnoleComponentBase2 comp = (AnoleComponentBase2) target;
        // The component is notified first, while currentAnimator still refers to the finished
        // animator.
        comp.onAnimationFinished();
        comp.currentAnimator = null;
    }

    // the action button is disabled while the animation runs
    private void onEndEnableButton(Animator animation) {
        PanelHolder4 panel = (PanelHolder4) target;
        panel.owner.getHost().getActionButton().setEnabled(true);
    }
    private void onStartDisableButton(Animator animation) {
        PanelHolder4 panel = (PanelHolder4) target;
        panel.owner.getHost().getActionButton().setEnabled(false);
    }

    private void onStartNoop(Animator animation) { }

    // offsets the panel view by its height and makes it visible
    private void onStartShowPanel(Animator animation) {
        PanelHolder4 panel = (PanelHolder4) target;
        // Offsets the panel up by its own height before making it visible; for example, a
        // panelHeight of 200 gives offset -200.
        panel.panelView.setOffsetY(-panel.panelHeight);
        ((PanelHolder4) target).panelView.setVisibility(View.VISIBLE);
    }

    // hides the target view (8 = GONE)
    private void onEndHideView(Animator animation) {
        ViewUtils5.applyVisibility(8, (View) target);
    }
}
