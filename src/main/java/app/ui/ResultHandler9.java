/*
 * Handles the results of loading guide animations, with the kind choosing one of seven variants
 * and the target's type depending on that kind. Kinds 0 and 4 report onGuideLoaded(false) for a
 * LottieGuide or HintGuide, while kinds 1 and 5 apply the received composition, set up display and
 * then report onGuideLoaded(true). Kind 2 only sets a composition on a view, kind 3 logs an error,
 * and kind 6 forwards the result to a Function1. Delayed steps are posted on views, so they run
 * after the current call returns.
 */
package app.ui;

import app.lambda.DualTargetRunnable;
import app.lambda.SingleTargetRunnable;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class ResultHandler9 implements ResultCallback61 {
    // Selects which of the callback variants onResult runs.
    public final int kind;
    /**
     * Cast per variant to LottieGuide, LottieView, LottieLoadTask, HintGuide or Function1,
     * according to kind.
     */
    public Object target;

    public ResultHandler9(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public static final void onResult0(ResultHandler9 _this, Object t) {
        LottieGuide lottieGuide = (LottieGuide) _this.target;
        FrameLayout tuxLoadingLayerView = lottieGuide.container;
        if (tuxLoadingLayerView != null) {
            // Schedules the guide's dismiss runnable 5000 ms later on its container; with no
            // container nothing is scheduled, but the listener is still told false.
            HandlerHook.viewPostDelay(tuxLoadingLayerView, lottieGuide.dismissRunnable, 5000L);
        }
        LottieGuide lottieGuide2 = (LottieGuide) _this.target;
        GuideResultListener listener = lottieGuide2.dismissCallback;
        if (listener != null) {
            listener.onGuideLoaded(false, lottieGuide2.effect, GuideType.LOTTIE);
        }
    }

    public static final void onResult1(ResultHandler9 _this, Object obj) {
        // The incoming object must be a LottieComposition2; it is set on the guide's view only
        // when that view exists.
        LottieComposition2 lottieComposition = (LottieComposition2) obj;
        LottieView lottieAnimationView = ((LottieGuide) _this.target).lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setComposition(lottieComposition);
        }
        // In legacy mode two runnables are posted 300 ms later, one on the animated view and one
        // on the content layout; otherwise the content layout starts its fade-in at once and a
        // single runnable is posted on it after 300 ms.
        if (LottieGuide.isLegacyMode()) {
            LottieGuide lottieGuide = (LottieGuide) _this.target;
            View view = lottieGuide.animatedView;
            if (view != null) {
                HandlerHook.viewPostDelay(view, new SingleTargetRunnable(lottieGuide, 102), 300L);
            }
            LottieGuide lottieGuide2 = (LottieGuide) _this.target;
            FrameLayout frameLayout = lottieGuide2.contentLayout;
            if (frameLayout != null) {
                HandlerHook.viewPostDelay(frameLayout, new SingleTargetRunnable(lottieGuide2, 103), 300L);
            }
        } else {
            LottieGuide lottieGuide3 = (LottieGuide) _this.target;
            View view2 = lottieGuide3.contentLayout;
            if (view2 != null) {
                view2.startAnimation(lottieGuide3.fadeInAnimation);
            }
            LottieGuide lottieGuide4 = (LottieGuide) _this.target;
            FrameLayout frameLayout2 = lottieGuide4.contentLayout;
            if (frameLayout2 != null) {
                HandlerHook.viewPostDelay(frameLayout2, new SingleTargetRunnable(lottieGuide4, 98), 300L);
            }
        }
        LottieGuide lottieGuide5 = (LottieGuide) _this.target;
        GuideResultListener listener = lottieGuide5.dismissCallback;
        if (listener != null) {
            listener.onGuideLoaded(true, lottieGuide5.effect, GuideType.LOTTIE);
        }
    }

    public static final void onResult2(ResultHandler9 _this, Object obj) {
        LottieComposition2 lottieComposition = (LottieComposition2) obj;
        // Here the target itself is the LottieView that receives the composition.
        LottieView lottieAnimationView = ((LottieView) _this.target);
        lottieAnimationView.setComposition(lottieComposition);
    }

    public static final void onResult3(ResultHandler9 _this, Object it) {
        // Logs the load error, then registers this same handler as a failure listener on the
        // target task.
        DmDebugLogger.reportError(null, "load lottie fail!", false);
        LottieLoadTask lottieTask = (LottieLoadTask) _this.target;
        lottieTask.addFailureListener(_this);
    }

    public static final void onResult4(ResultHandler9 _this, Object obj) {
        ((HintGuide) _this.target).hideHint();
        HintGuide hintGuide = (HintGuide) _this.target;
        GuideResultListener listener = hintGuide.dismissCallback;
        if (listener != null) {
            listener.onGuideLoaded(false, hintGuide.effect, GuideType.LOTTIE);
        }
    }

    public static final void onResult5(ResultHandler9 _this, Object obj) {
        LottieComposition2 lottieComposition = (LottieComposition2) obj;
        LottieView lottieAnimationView = ((HintGuide) _this.target).lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setComposition(lottieComposition);
        }
        HintGuide hintGuide = (HintGuide) _this.target;
        View view = hintGuide.anchorView;
        // Width over height of the anchor: for example, 300 by 400 px gives 0.75 and selects the
        // anchor, while 400 by 400 gives 1.0 and selects the fallback view. A zero height yields
        // infinity or NaN in float division, which also selects the fallback.
        float width = (float) view.getWidth() / view.getHeight();
        // Only a 3:4 anchor is used for positioning; otherwise the fallback view is.
        View sideView = width == 0.75f ? hintGuide.anchorView : hintGuide.fallbackView;
        ConstraintLayout constraintLayout = hintGuide.contentLayout;
        if (constraintLayout != null) {
            LottieView lottieAnimationView2 = hintGuide.lottieView;
            if (lottieAnimationView2 != null) {
                // The side view is shown at 0.3 alpha and the animation view made visible before
                // the constraints change.
                View sideView2 = hintGuide.getSideView();
                if (sideView2 != null) {
                    ViewUtils5.setVisibility(0, sideView2);
                }
                View sideView3 = hintGuide.getSideView();
                if (sideView3 != null) {
                    ViewUtils5.setAlpha(sideView3, 0.3f);
                }
                ViewUtils5.updateVisibility(0, lottieAnimationView2);
                ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
                constraintSetBuilder.clone(constraintLayout);
                // Sets margin 3 of view R.id.vi8 to the chosen view's top plus a quarter of its
                // height; for example, top 100 and height 400 give 100 + 100 = 200 px.
                constraintSetBuilder.setMargin(R.id.vi8, 3, ((int) (sideView.getHeight() * 0.25f)) + sideView.getTop());
                constraintSetBuilder.applyTo(constraintLayout);
            }
        }
        // With non-empty hint text the text view is shown and a runnable is posted on it; with
        // empty text the text view is made invisible (4) and the animation is started here
        // instead.
        if (hintGuide.effect.getHint().length() > 0) {
            TuxTextView tuxTextView = hintGuide.hintView;
            if (tuxTextView != null) {
                ViewUtils5.changeVisibility(tuxTextView, 0);
                HandlerHook.viewPost(tuxTextView, new DualTargetRunnable(tuxTextView, hintGuide, 63));
            }
            hintGuide.showing = true;
        } else {
            TuxTextView tuxTextView2 = hintGuide.hintView;
            if (tuxTextView2 != null) {
                ViewUtils5.changeVisibility(tuxTextView2, 4);
            }
            LottieView lottieAnimationView3 = hintGuide.lottieView;
            if (lottieAnimationView3 != null) {
                LottieComposition2 composition = lottieAnimationView3.getComposition();
                if (composition != null) {
                    // The duration in seconds is passed through roundDp; a result of 3 selects 0,
                    // and any other result selects 1.
                    int roundDp = DimensionUtils2.roundDp(composition.getDuration() / 1000.0d);
                    int i = roundDp == 3 ? 0 : 1;
                    // The value first goes to tryStartPlayback; only if that returns false is it
                    // applied as the repeat count and playback started directly.
                    if (!hintGuide.tryStartPlayback(i, hintGuide.lottieView)) {
                        LottieView lottieAnimationView4 = hintGuide.lottieView;
                        if (lottieAnimationView4 != null) {
                            lottieAnimationView4.setRepeatCount(i);
                        }
                        LottieView lottieAnimationView5 = hintGuide.lottieView;
                        if (lottieAnimationView5 != null) {
                            lottieAnimationView5.playAnimation();
                        }
                    }
                    // In the empty-hint branch, showing becomes true only when the view has a
                    // composition.
                    hintGuide.showing = true;
                }
            }
        }
        HintGuide hintGuide2 = (HintGuide) _this.target;
        LottieView lottieAnimationView6 = hintGuide2.lottieView;
        ConstraintLayout constraintLayout2 = hintGuide2.contentLayout;
        if (constraintLayout2 != null && lottieAnimationView6 != null) {
            LottieComposition2 composition2 = lottieAnimationView6.getComposition();
            if (composition2 != null) {
                Context context2 = constraintLayout2.getContext();
                int pxToDp = DisplayUtils.pxToDp(composition2.bounds.height(), context2);
                Context context3 = constraintLayout2.getContext();
                int pxToDp2 = DisplayUtils.pxToDp(composition2.bounds.width(), context3);
                // Resizes only when the composition's larger side exceeds 180 dp. A square
                // composition gets 140 dp when its side is a multiple of 140, else 180, so 280 by
                // 280 becomes 140 by 140 and 200 by 200 becomes 180 by 180; a non-square one
                // becomes 180 by 180.
                if (Math.max(pxToDp, pxToDp2) > 180) {
                    ConstraintSetBuilder constraintSetBuilder2 = new ConstraintSetBuilder();
                    constraintSetBuilder2.clone(constraintLayout2);
                    if (pxToDp == pxToDp2) {
                        int px = DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(pxToDp % 140 == 0 ? 140 : 180)));
                        constraintSetBuilder2.setWidth(lottieAnimationView6.getId(), px);
                        constraintSetBuilder2.setHeight(lottieAnimationView6.getId(), px);
                    } else {
                        constraintSetBuilder2.setWidth(lottieAnimationView6.getId(), DimensionUtils2.toPx(DpConverter2.toDp(180)));
                        constraintSetBuilder2.setHeight(lottieAnimationView6.getId(), DimensionUtils2.toPx(DpConverter2.toDp(180)));
                    }
                    constraintSetBuilder2.applyTo(constraintLayout2);
                }
            }
        }
        HintGuide hintGuide3 = (HintGuide) _this.target;
        // The true result is reported last, after the layout and playback setup above.
        GuideResultListener listener = hintGuide3.dismissCallback;
        if (listener != null) {
            listener.onGuideLoaded(true, hintGuide3.effect, GuideType.LOTTIE);
        }
    }

    public static final void onResult6(ResultHandler9 _this, Object t) {
        ((Function1) _this.target).invoke(t);
    }

    @Override
    public final void onResult(Object obj) {
        // Kinds 0 to 6 dispatch to the matching variant; other kinds are ignored.
        switch (kind) {
            case 0:
                onResult0(this, obj);
                return;
            case 1:
                onResult1(this, obj);
                return;
            case 2:
                onResult2(this, obj);
                return;
            case 3:
                onResult3(this, obj);
                return;
            case 4:
                onResult4(this, obj);
                return;
            case 5:
                onResult5(this, obj);
                return;
            case 6:
                onResult6(this, obj);
                return;
            default:
                return;
        }
    }
}
