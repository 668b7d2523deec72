/*
 * Runs six icon, dialog, fade and header animations from one ValueAnimator listener, picked by the
 * kind code. onAnimationUpdate hands this handler and the animator to a static method, which casts
 * first and second to what that kind expects and applies the frame value. One kind also uses the
 * per-handler listenersAdded flag to attach extra animator listeners on its first frame. Kinds
 * outside 0 to 5 do nothing.
 */
package app.listeners;

import app.ui.ViewUtils5;
import app.ui.ColorChangeListener3;
import app.ui.InvalidatableView;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

public class AnimatorUpdateHandler24 implements ValueAnimator.AnimatorUpdateListener  {
    public final int kind;
    public Object first;
    public Object second;
    /**
     * Set by fadeViewAndAddListeners on its first frame, so the three listeners are attached once
     * per handler rather than on every frame.
     */
    private boolean listenersAdded;

    public AnimatorUpdateHandler24(Object first, Object second, int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                scaleIcon((AnimatorUpdateHandler24) this, animation);
                return;
            case 1:
                scaleIconAlt((AnimatorUpdateHandler24) this, animation);
                return;
            case 2:
                 updateDialogProgress((AnimatorUpdateHandler24) this, animation);
                 return;
            case 3:
                 updateDialogProgressAlt((AnimatorUpdateHandler24) this, animation);
                 return;
            case 4:
                 fadeViewAndAddListeners((AnimatorUpdateHandler24) this, animation);
                 return;
            case 5:
                 updateHeaderColor((AnimatorUpdateHandler24) this, animation);
                 return;
        }
    }

    /**
     * Writes the same float to scale X and Y so the icon keeps its aspect ratio, then invalidates
     * second so it redraws at the new scale.
     */
    public static final void scaleIcon(AnimatorUpdateHandler24 tmp, ValueAnimator it) {
        final float value = (float) ((ValueAnimator) it).getAnimatedValue();
        ViewUtils5.setScaleX((TuxIconView) tmp.first, value);
        ViewUtils5.setScaleY((TuxIconView) tmp.first, value);
        ((InvalidatableView) tmp.second).invalidate();
    }

    public static final void scaleIconAlt(AnimatorUpdateHandler24 tmp, ValueAnimator it) {
        final float value = (float) ((ValueAnimator) it).getAnimatedValue();
        ViewUtils5.setScaleX((TuxIconView) tmp.first, value);
        ViewUtils5.setScaleY((TuxIconView) tmp.first, value);
        ((InvalidatableView) tmp.second).invalidate();
    }

    /**
     * Skips frames while the dialog is not showing. The progress comes from the animator held in
     * second, which must produce Integer values for the int cast.
     */
    public static final void updateDialogProgress(AnimatorUpdateHandler24 tmp, ValueAnimator it) {
        if (((CreativeDialogWrapper) tmp.first).isShowing()) {
            final int value = (int) ((ValueAnimator) tmp.second).getAnimatedValue();
            ((CreativeDialogWrapper) tmp.first).updateProgress(value, true);
        }
    }

    public static final void updateDialogProgressAlt(AnimatorUpdateHandler24 tmp, ValueAnimator it) {
        if (((CreativeDialogWrapper) tmp.first).isShowing()) {
            final int value = (int) ((ValueAnimator) tmp.second).getAnimatedValue();
            ((CreativeDialogWrapper) tmp.first).updateProgress(value, true);
        }
    }

    /**
     * Applies the value as alpha to the view in second only when it is a Float. The one-time
     * listener attachment below runs whatever the value type.
     */
    public static final void fadeViewAndAddListeners(AnimatorUpdateHandler24 tmp, ValueAnimator it) {
        boolean isFloat = false;
        Object animatedValue = ((ValueAnimator) it).getAnimatedValue();
        if (animatedValue instanceof Float) {
            isFloat = true;
        }
        if (isFloat) {
            final Float alpha2 = (Float) animatedValue;
            if (alpha2 != null) {
                ViewUtils5.setAlpha((View) tmp.second, alpha2.floatValue());
            }
        }
        if (!tmp.listenersAdded) {
            tmp.listenersAdded = true;
            ((ValueAnimator) tmp.first).addListener(new AnimatorListenerHandler24((View) tmp.second, 35));
            ((ValueAnimator) tmp.first).addListener(new AnimatorListenerHandler24((View) tmp.second, 34));
            ((ValueAnimator) tmp.first).addListener(new AnimatorListenerHandler24((View) tmp.second, 33));
        }
    }

    /**
     * Once the header component is destroyed, cancels the animator and returns before touching any
     * view.
     */
    public static final void updateHeaderColor(AnimatorUpdateHandler24 tmp, ValueAnimator valueAnimator) {
        if (((PostModeNestHeaderComponent) tmp.first).isDestroyed()) {
            valueAnimator.cancel();
            return;
        }
        // The image alpha follows the value while the fade view gets its complement, so 0.4 gives
        // 0.6. The same value drives an ArgbEvaluator from startColor to a fixed end color, and
        // the result goes to the optional listener with false.
        final float it = (float) valueAnimator.getAnimatedValue();
        ViewUtils5.setImageAlpha((ImageView) tmp.second, it);
        final View value = (View) ((PostModeNestHeaderComponent) tmp.first).fadeView.getValue();
        if (value != null) {
            ViewUtils5.setAlpha(value, 1.0f - it);
        }
        final int intValue = (Integer) ((ArgbEvaluator) ((PostModeNestHeaderComponent) tmp.first).argbEvaluator.getValue()).evaluate(it, ((Number) ((PostModeNestHeaderComponent) tmp.first).startColor.getValue()).intValue(), (int)4278190080L);
        final ColorChangeListener3 colorListener = ((PostModeNestHeaderComponent) tmp.first).colorListener;
        if (colorListener != null) {
            colorListener.onColorChanged(intValue, false);
        }
    }
}
