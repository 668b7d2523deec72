/*
 * Animation update listener in which $t dispatches to five handlers. Handler 0 drives a
 * RecommendSwipeNewWidget. With flag set, it moves and scales the swipe view and, when the guide
 * is enabled, the indicator and end views. Without flag, it moves the pending view, stores the
 * offset in dragOffset and relays out the subtitle or bottom bar. Once the fraction reaches 0.98,
 * it restores default transforms, zeroes maxDragDistance, hides the widget and resets the bottom
 * layouts. Handlers 1 to 4 have the same body: each translates the View target horizontally by the
 * Integer value, negated when flag is true.
 */
package Y;

import app.ui.LiveUtilsKt;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget;

public class AUListenerS75S0110000_6 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object target;
    /**
     * In handler 0, flag chooses between the swipe-view path and the pending-view path; in
     * handlers 1 to 4, it flips the sign of the translation.
     */
    public boolean flag;

    public AUListenerS75S0110000_6(Object target, boolean flag, int type) {
        this.$t = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any other type leaves the frame untouched.
        switch (this.$t) {
            case 0:
                AUListenerS75S0110000_6.onAnimationUpdate$0((AUListenerS75S0110000_6) this, valueAnimator);
                return;
            case 1:
                AUListenerS75S0110000_6.onAnimationUpdate$1((AUListenerS75S0110000_6) this, valueAnimator);
                return;
            case 2:
                AUListenerS75S0110000_6.onAnimationUpdate$2((AUListenerS75S0110000_6) this, valueAnimator);
                return;
            case 3:
                AUListenerS75S0110000_6.onAnimationUpdate$3((AUListenerS75S0110000_6) this, valueAnimator);
                return;
            case 4:
                AUListenerS75S0110000_6.onAnimationUpdate$4((AUListenerS75S0110000_6) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    /**
     * The animated value must be a Float, and target must be a RecommendSwipeNewWidget. Each view
     * field is read again and null-checked before use, so a missing view is skipped rather than
     * stopping the other updates.
     */
    public static final void onAnimationUpdate$0(AUListenerS75S0110000_6 listener, ValueAnimator valueAnimator) {
        if (listener.flag) {
            View view = ((RecommendSwipeNewWidget) listener.target).swipeView;
            if (view != null) {
                ViewUtils5.setTranslationY(view, ((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
            // Maps fraction 0..1 onto scale 0.9..1.0; for example, fraction 0.5 gives 0.05 + 0.9 =
            // 0.95. The fraction is a float, so dividing by the int 10 is still float division.
            float animatedFraction = (valueAnimator.getAnimatedFraction() / 10) + 0.9f;
            View view2 = ((RecommendSwipeNewWidget) listener.target).swipeView;
            if (view2 != null) {
                ViewUtils5.setScaleX(view2, animatedFraction);
            }
            View view3 = ((RecommendSwipeNewWidget) listener.target).swipeView;
            if (view3 != null) {
                ViewUtils5.setScaleY(view3, animatedFraction);
            }
            // The indicator and the end view are scaled only on Y; their width is instead set
            // below from halfWidth.
            if (((RecommendSwipeNewWidget) listener.target).isGuideOnSwipeEnabled()) {
                View view4 = ((RecommendSwipeNewWidget) listener.target).swipeIndicator;
                if (view4 != null) {
                    ViewUtils5.setTranslationY(view4, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                }
                View view5 = ((RecommendSwipeNewWidget) listener.target).swipeIndicator;
                if (view5 != null) {
                    ViewUtils5.setScaleY(view5, animatedFraction);
                }
                View view6 = ((RecommendSwipeNewWidget) listener.target).guideEndView;
                if (view6 != null) {
                    ViewUtils5.setTranslationY(view6, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                }
                View view7 = ((RecommendSwipeNewWidget) listener.target).guideEndView;
                if (view7 != null) {
                    ViewUtils5.setScaleY(view7, animatedFraction);
                }
                RecommendSwipeNewWidget recommendSwipeNewWidget = (RecommendSwipeNewWidget) listener.target;
                View view8 = recommendSwipeNewWidget.swipeView;
                if (view8 != null) {
                    // Reads the swipe view's X scale that was just set above, so this block must
                    // stay after the scaling. Width 400 at scale 0.95 gives 400 × 0.05 = 20, which
                    // is halved to halfWidth 10; the end view then shifts left by 10 / 2 = 5.
                    float f = ((Number) recommendSwipeNewWidget.width.getValue()).intValue() * (1 - view8.getScaleX());
                    float f2 = (float) 2;
                    int halfWidth = (int) (f / f2);
                    View view9 = recommendSwipeNewWidget.guideEndView;
                    if (view9 != null) {
                        ViewUtils5.setTranslationX(view9, -(float) halfWidth / f2);
                    }
                    View view10 = recommendSwipeNewWidget.swipeIndicator;
                    if (view10 != null) {
                        ViewGroup.LayoutParams layoutParams = view10.getLayoutParams();
                        layoutParams.width = halfWidth;
                        ViewUtils5.setLayoutParams(view10, layoutParams);
                    }
                    View view11 = recommendSwipeNewWidget.guideEndView;
                    if (view11 != null) {
                        ViewGroup.LayoutParams layoutParams2 = view11.getLayoutParams();
                        layoutParams2.width = halfWidth;
                        ViewUtils5.setLayoutParams(view11, layoutParams2);
                    }
                }
            }
        } else {
            // Without flag, the pending view follows the value and dragOffset takes the same
            // number, so the layout update chosen by isSwipeUp reads the current offset.
            View view12 = ((RecommendSwipeNewWidget) listener.target).pendingView;
            if (view12 != null) {
                ViewUtils5.setTranslationY(view12, ((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
            ((RecommendSwipeNewWidget) listener.target).dragOffset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            RecommendSwipeNewWidget recommendSwipeNewWidget2 = (RecommendSwipeNewWidget) listener.target;
            if (recommendSwipeNewWidget2.isSwipeUp) {
                recommendSwipeNewWidget2.updateSubtitleLayout();
            } else {
                recommendSwipeNewWidget2.updateBottomBarLayout();
            }
        }
        // The finish step is keyed to fraction ≥ 0.98, not to an end callback, so it may run on
        // several frames (for example at 0.985 and at 1.0). It snaps translation back to 0 and
        // scale back to 1, and with the guide enabled it hides the indicator and the end view.
        if (valueAnimator.getAnimatedFraction() >= 0.98f) {
            if (listener.flag) {
                View view13 = ((RecommendSwipeNewWidget) listener.target).swipeView;
                if (view13 != null) {
                    ViewUtils5.setTranslationY(view13, 0.0f);
                }
                View view14 = ((RecommendSwipeNewWidget) listener.target).swipeView;
                if (view14 != null) {
                    ViewUtils5.setScaleX(view14, 1.0f);
                }
                View view15 = ((RecommendSwipeNewWidget) listener.target).swipeView;
                if (view15 != null) {
                    ViewUtils5.setScaleY(view15, 1.0f);
                }
                if (((RecommendSwipeNewWidget) listener.target).isGuideOnSwipeEnabled()) {
                    View view16 = ((RecommendSwipeNewWidget) listener.target).swipeIndicator;
                    if (view16 != null) {
                        ViewUtils5.setTranslationY(view16, 0.0f);
                    }
                    View view17 = ((RecommendSwipeNewWidget) listener.target).swipeIndicator;
                    if (view17 != null) {
                        ViewUtils5.setScaleY(view17, 1.0f);
                    }
                    View view18 = ((RecommendSwipeNewWidget) listener.target).guideEndView;
                    if (view18 != null) {
                        ViewUtils5.setTranslationY(view18, 0.0f);
                    }
                    View view19 = ((RecommendSwipeNewWidget) listener.target).guideEndView;
                    if (view19 != null) {
                        ViewUtils5.setScaleY(view19, 1.0f);
                    }
                    LiveUtilsKt.setGone(((RecommendSwipeNewWidget) listener.target).swipeIndicator);
                    LiveUtilsKt.setGone(((RecommendSwipeNewWidget) listener.target).guideEndView);
                }
            } else {
                // On the pending-view path, only that view's translation is reset before the
                // shared teardown.
                View view22 = ((RecommendSwipeNewWidget) listener.target).pendingView;
                if (view22 != null) {
                    ViewUtils5.setTranslationY(view22, 0.0f);
                }
            }
            RecommendSwipeNewWidget recommendSwipeNewWidget3 = (RecommendSwipeNewWidget) listener.target;
            // maxDragDistance is cleared before hide() and resetBottomLayouts() run.
            recommendSwipeNewWidget3.maxDragDistance = 0.0f;
            recommendSwipeNewWidget3.hide();
            ((RecommendSwipeNewWidget) listener.target).resetBottomLayouts();
        }
    }

    /**
     * The animated value must be an Integer. A value of 30 gives translation 30, or -30 when flag
     * is true.
     */
    public static final void onAnimationUpdate$1(AUListenerS75S0110000_6 listener, ValueAnimator valueAnimator) {
        View view = (View) listener.target;
        boolean reverse = listener.flag;
        float f = (float) ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (reverse) {
            f *= -1.0f;
        }
        ViewUtils5.setTranslationX(view, f);
    }

    /**
     * Uses the same mapping as handler 1: Integer value to X translation, negated when flag is
     * set.
     */
    public static final void onAnimationUpdate$2(AUListenerS75S0110000_6 listener, ValueAnimator valueAnimator) {
        View view = (View) listener.target;
        boolean reverse = listener.flag;
        float f = (float) ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (reverse) {
            f *= -1.0f;
        }
        ViewUtils5.setTranslationX(view, f);
    }

    public static final void onAnimationUpdate$3(AUListenerS75S0110000_6 listener, ValueAnimator valueAnimator) {
        View view = (View) listener.target;
        boolean reverse = listener.flag;
        float f = (float) ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (reverse) {
            f *= -1.0f;
        }
        ViewUtils5.setTranslationX(view, f);
    }

    /**
     * Type 4 reaches this body; with flag false, a value of 12 gives translation 12.
     */
    public static final void onAnimationUpdate$4(AUListenerS75S0110000_6 listener, ValueAnimator valueAnimator) {
        View view = (View) listener.target;
        boolean reverse = listener.flag;
        float f = (float) ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (reverse) {
            f *= -1.0f;
        }
        ViewUtils5.setTranslationX(view, f);
    }
}
