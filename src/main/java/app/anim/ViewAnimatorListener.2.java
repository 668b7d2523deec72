/*
 * Applies the final visibility or layout state of a view, scene or popup around a show or hide
 * animation, with the target type and behaviour chosen by `branch` (0–12). `show` gives the
 * direction. At end, branches 0 and 3–7 set the scene's `mView` visible or invisible, and branch 1
 * uses visible or gone. Branches 2, 8 and 9 set the target view gone when `show` is true. Branch
 * 10 restores a wrap-content height on cancel or end and changes the line limit on start. Branch
 * 11 dismisses the popup when hiding. Branch 12 forwards enter-animation start and end to the
 * screen-share text only when showing.
 */
package app.anim;

import app.ui.AIGCGuideFragment;
import app.ui.CoHostWindowView;
import app.ui.CutoutBrushFragment;
import app.ui.CutoutPanelEvent;
import app.ui.CutoutStrokeAdjustScene;
import app.ui.ChromaKeySceneFragment;
import app.ui.EffectSearchFragment2;
import app.ui.EffectSearchPanelScene;
import app.ui.ExpandableTextView3;
import app.ui.SheetController;
import app.ui.SlidePopupWindow;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class ViewAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Its type depends on `branch`, ranging from scene or fragment objects with an `mView` to a
     * plain `View`, an `ExpandableTextView3`, a `SlidePopupWindow` or a `CoHostWindowView`.
     */
    public Object target;
    /**
     * True means the animation is revealing the target, except in branches 2, 8 and 9, where true
     * leads to the target being set gone at the end.
     */
    public boolean show;

    public ViewAnimatorListener(Object target, boolean show, int branch) {
        this.branch = branch;
        this.show = show;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (branch){
            case 10: {
                super.onAnimationCancel(animation);
                ExpandableTextView3 expandableTextView = ((ExpandableTextView3) target);
                ViewGroup.LayoutParams layoutParams = expandableTextView.getLayoutParams();
                // -2 is `ViewGroup.LayoutParams.WRAP_CONTENT`, so a cancelled expand or collapse
                // leaves the text sized to its content instead of at an intermediate animated
                // height.
                layoutParams.height = -2;
                ViewUtils5.setLayoutParams(expandableTextView, layoutParams);
                break;
            }
            case 11:
                super.onAnimationCancel(animation);
                // A cancelled hide still dismisses the popup; a cancelled show sets the content's
                // translationY to 0 so it sits fully in place.
                if (!show) {
                    ((SlidePopupWindow) target).dismiss();
                } else {
                    ViewUtils5.setTranslationY(((SlidePopupWindow) target).contentView, 0.0F);
                }
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (branch){
            // Branches 0, 1 and 3–7 skip super, which has no effect because the adapter's
            // callbacks are empty.
            case 0: {
                View it = ((EffectSearchPanelScene) target).mView;
                if (it != null) {
                    // 0 is `VISIBLE` and 4 is `INVISIBLE`, so when hidden, the view keeps its
                    // layout space; `mView` may be null, and then nothing changes.
                    ViewUtils5.setVisibility(show ? 0 : 4, it);
                }
                // Hiding also turns off the sheet controller when one is set.
                if (!show) {
                    SheetController sheetController = ((EffectSearchPanelScene) target).sheetController;
                    if (sheetController != null) {
                        sheetController.setEnabledState(false);
                    }
                }
                break;
            }
            case 1: {
                View it = ((EffectSearchFragment2) target).mView;
                if (it != null) {
                    // Uses 8 (`GONE`) instead of 4, so the hidden view gives up its layout space.
                    ViewUtils5.setVisibility(show ? 0 : 8, it);
                }
                break;
            }
            case 2:
                // When `show` is true, the target is set to 8 (`GONE`) at the end; when false, its
                // visibility is left as the animation ends it.
                if (show) {
                    ViewUtils5.setVisibility(8, (View) target);
                }
                super.onAnimationEnd(animation);
                break;
            case 3: {
                View it = ((CutoutBrushFragment) target).mView;
                if (it != null) {
                    ViewUtils5.setVisibility(show ? 0 : 4, it);
                }
                break;
            }
            case 4: {
                View it = ((ChromaKeySceneFragment) target).mView;
                if (it != null) {
                    ViewUtils5.setVisibility(show ? 0 : 4, it);
                }
                break;
            }
            case 5: {
                View it = ((CutoutStrokeAdjustScene) target).mView;
                if (it != null) {
                    ViewUtils5.setVisibility(show ? 0 : 4, it);
                }
                break;
            }
            case 6: {
                View it = ((CutoutPanelEvent) target).mView;
                if (it != null) {
                    ViewUtils5.setVisibility(show ? 0 : 4, it);
                }
                break;
            }
            case 7: {
                View it = ((AIGCGuideFragment) target).mView;
                if (it != null) {
                    ViewUtils5.setVisibility(show ? 0 : 4, it);
                }
                break;
            }
            case 8:
                if (show) {
                    ViewUtils5.setVisibility(8, (View) target);
                }
                super.onAnimationEnd(animation);
                break;
            case 9:
                if (show) {
                    ViewUtils5.setVisibility(8, (View) target);
                }
                super.onAnimationEnd(animation);
                break;
            case 10: {
                super.onAnimationEnd(animation);
                ExpandableTextView3 expandableTextView = ((ExpandableTextView3) target);
                ViewGroup.LayoutParams layoutParams = expandableTextView.getLayoutParams();
                // Sets the same wrap-content height as on cancel; the end path additionally
                // requests a layout pass so the new height is measured at once.
                layoutParams.height = -2;
                ViewUtils5.setLayoutParams(expandableTextView, layoutParams);
                ((ExpandableTextView3) target).requestLayout();
                break;
            }
            case 11:
                super.onAnimationEnd(animation);
                if (!show) {
                    ((SlidePopupWindow) target).dismiss();
                }
                break;
            case 12:
                super.onAnimationEnd(animation);
                if (show) {
                    ((CoHostWindowView) target).getViewScreenShareText().onEnterAnimationEnd();
                }
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (branch){
            case 10:
                super.onAnimationStart(animation);
                // Showing raises the line limit to 100000, far above any real line count, so the
                // text is effectively unlimited; hiding adds 6 to the current limit.
                if (show) {
                    ((ExpandableTextView3) target).setLimitedMaxLines(100000);
                } else {
                    ExpandableTextView3 expandableTextView = ((ExpandableTextView3) target);
                    expandableTextView.setLimitedMaxLines(expandableTextView.getLimitedMaxLines() + 6);
                }
                break;
            case 12:
                super.onAnimationStart(animation);
                // Start and end notifications go to the screen-share text as a pair only for the
                // show direction; a hide animation sends neither.
                if (show) {
                    ((CoHostWindowView) target).getViewScreenShareText().onEnterAnimationStart();
                }
                break;
            // Branches without start work, including 0–9 and 11, only call the empty super method.
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
    // Selects which of the merged listener variants this instance runs.
    public final int branch;

}
