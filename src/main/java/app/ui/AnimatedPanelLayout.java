/*
 * Base for panels that get their content from createView and slide and fade out when hidden. A
 * shown flag guards hide, so repeated calls do nothing, and setShow sets that flag without any
 * animation. hide reuses one AnimatorSet across calls and replaces its children's start and end
 * values each time.
 */
package app.ui;

import listeners.PanelAnimatorListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AnimatedPanelLayout extends FrameLayout {
    public boolean shown = false;
    public final DeferredValue2 lazyView = LazyFactory2.lazy(new ViewLazyInitializer(this));
    public abstract View createView();
    public final AnimatorSet showAnimator = new AnimatorSet();
    public final AnimatorSet hideAnimator = new AnimatorSet();

    public AnimatedPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void hide() {
        if (!shown) {
            return;
        }
        shown = false;
        if (showAnimator.isRunning()) {
            showAnimator.cancel();
        }
        // Slide down by the panel's height while fading out.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{getTranslationY(), getHeight()});
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{getAlpha(), 0.0F});
        // Both animators start from the current values, so a hide that cancels a half-finished
        // show carries on from where the panel is. For example, height 300 and alpha 0.6 give
        // translationY 0→300 and alpha 0.6→0 over 200 ms.
        AnimatorSet animatorSet = hideAnimator;
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new EaseInterpolator2());
        // The first call plays both animators together. Later calls keep those children and copy
        // in the new values by property name; any child not named alpha gets the translation
        // values.
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(translationAnimator).with(alphaAnimator);
        } else {
            for (Animator child : animatorSet.getChildAnimations()) {
                ObjectAnimator existing = (ObjectAnimator) child;
                existing.setValues("alpha".equals(existing.getPropertyName()) ? alphaAnimator.getValues() : translationAnimator.getValues());
            }
        }
        animatorSet.start();
        animatorSet.addListener(new PanelAnimatorListener(this, 36));
    }

    public final View getView() {
        return (View) lazyView.getValue();
    }

    public final void setShow(boolean show) {
        shown = show;
    }
}
