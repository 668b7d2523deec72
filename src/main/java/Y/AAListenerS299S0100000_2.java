/*
 * Runs one of two listener behaviours chosen by type. Type 0 sets a BooleanHolder's element to
 * true on cancel, so code that shares the holder can tell a cancelled run happened. Type 1 places
 * a text view's pivot at its top-right corner in right-to-left layouts and its top-left otherwise
 * when the animation starts.
 */
package Y;

import X.BooleanHolder;
import X.DisplayUtils3;
import X.ScalableTextView2;

import android.animation.Animator;
import android.view.View;

public class AAListenerS299S0100000_2 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours this instance runs.
    public final int type;
    /**
     * BooleanHolder for type 0, ScalableTextView2 for type 1.
     */
    public Object first;

    public AAListenerS299S0100000_2(Object obj, int i) {
        this.type = i;
        this.first = obj;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        if (this.type != 0) {
        } else {
            ((BooleanHolder) this.first).element = true;
        }
    }

    /**
     * End and repeat have no effect for either type.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.type != 0) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        if (this.type != 0) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.type;
        if (i == 1) {
            updatePivot(animator);
        }
    }

    private final void updatePivot(Animator animator) {
        // In right-to-left layouts the view is measured with size 0 and mode UNSPECIFIED, so it
        // reports its natural width. A width of 80 puts the pivot at (80, 0).
        if (DisplayUtils3.isRtl()) {
            ScalableTextView2 scalableTextView2 = (ScalableTextView2) this.first;
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            scalableTextView2.measure(makeMeasureSpec, makeMeasureSpec);
            ((ScalableTextView2) this.first).setPivotX(scalableTextView2.getMeasuredWidth());
            ((ScalableTextView2) this.first).setPivotY(0.0f);
            return;
        }
        ((ScalableTextView2) this.first).setPivotX(0.0f);
        ((ScalableTextView2) this.first).setPivotY(0.0f);
    }
}
