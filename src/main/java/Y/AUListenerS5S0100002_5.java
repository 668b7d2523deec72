/*
 * Runs two animations from one ValueAnimator listener that holds an x and y pair and a target.
 * Type 0 passes x, y and the animated Float, or 0 when the value is not a Float, to
 * RectOverlayView2.update. Type 1 reads a PointF and translates a view by that point minus (x, y).
 */
package Y;

import X.RectOverlayView2;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

public class AUListenerS5S0100002_5 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update branch runs.
    public final int type;
    /**
     * In type 0 these are the values passed to the overlay; in type 1 they are the origin
     * subtracted from each animated point.
     */
    public float x;
    public Object target;
    public float y;

    public AUListenerS5S0100002_5(float f, float f2, Object obj, int i) {
        this.type = i;
        this.target = obj;
        this.x = f;
        this.y = f2;
    }

    public static final void onAnimationUpdate$0(AUListenerS5S0100002_5 listener, ValueAnimator valueAnimator) {
        Float f;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // For type 0 a value of the wrong type still updates the overlay, using 0 as the third
        // argument.
        if (animatedValue instanceof Float) {
            f = (Float) animatedValue;
        } else {
            f = null;
        }
        ((RectOverlayView2) listener.target).update(listener.x, listener.y, f != null ? f.floatValue() : 0.0f);
    }

    public static final void onAnimationUpdate$1(AUListenerS5S0100002_5 listener, ValueAnimator valueAnimator) {
        PointF pointF;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof PointF) {
            pointF = (PointF) animatedValue;
        } else {
            pointF = null;
        }
        // For type 1 a non-PointF value skips the frame, leaving the view where it is.
        if (pointF != null) {
            View view = (View) listener.target;
            float f = listener.x;
            float f2 = listener.y;
            // With x at 100 and a point x of 130, translationX becomes 30. A point equal to (x, y)
            // puts the view back at rest.
            ViewUtils5.setTranslationX(view, pointF.x - f);
            ViewUtils5.setTranslationY(view, pointF.y - f2);
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        if (i == 0) {
            onAnimationUpdate$0(this, valueAnimator);
        } else if (i == 1) {
            onAnimationUpdate$1(this, valueAnimator);
        }
    }
}
