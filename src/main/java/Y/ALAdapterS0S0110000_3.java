/*
 * Turns on marquee scrolling for a ScalableTextView2 when an animation ends, but only if
 * startMarquee was set. Types 0 and 1 run the same steps, and any other type only calls the
 * default. The view is selected and then given MARQUEE ellipsizing, because a TextView's marquee
 * only scrolls while the view is selected or focused.
 */
package Y;

import X.ScalableTextView2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.widget.TextView;

public class ALAdapterS0S0110000_3 extends AnimatorListenerAdapter {
    /**
     * When false, onAnimationEnd leaves the text view unchanged for every type.
     */
    public boolean startMarquee;
    public Object target;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    public ALAdapterS0S0110000_3(ScalableTextView2 scalableTextView2, boolean startMarquee, int type) {
        this.switching_field = type;
        this.startMarquee = startMarquee;
        this.target = scalableTextView2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                super.onAnimationEnd(animator);
                if (this.startMarquee) {
                    // target is null-checked before each of the two calls, so a null target turns
                    // the end callback into a no-op.
                    TextView textView = (ScalableTextView2) this.target;
                    if (textView != null) {
                        textView.setSelected(true);
                    }
                    TextView textView2 = (ScalableTextView2) this.target;
                    if (textView2 != null) {
                        // Selection and MARQUEE ellipsize are both needed for scrolling to run;
                        // here selection is set first.
                        textView2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.onAnimationEnd(animator);
                if (this.startMarquee) {
                    TextView textView3 = (ScalableTextView2) this.target;
                    if (textView3 != null) {
                        textView3.setSelected(true);
                    }
                    TextView textView4 = (ScalableTextView2) this.target;
                    if (textView4 != null) {
                        textView4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
