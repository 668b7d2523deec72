/*
 * Shows or hides a view around an animation, depending on collapse. When collapse is false, the
 * view is made visible at start so it is seen while it animates. When collapse is true, the view
 * is hidden at end and its height is set to the stored value. Type 0 targets a TuxTextView and
 * uses its setHeight, while type 1 takes any View and uses DarkModeChecker2.setHeight.
 */
package Y;

import X.DarkModeChecker2;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public class ALAdapterS0S0111000_34 extends AnimatorListenerAdapter {
    /**
     * Direction flag: true acts only at end, false only at start.
     */
    public boolean collapse;
    public Object target;
    /**
     * Height written back after the view is hidden at the end of a collapse.
     */
    public int height;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    public ALAdapterS0S0111000_34(int height, Object target, boolean collapse, int type) {
        this.switching_field = type;
        this.height = height;
        this.target = target;
        this.collapse = collapse;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                if (this.collapse) {
                    // Visibility is set before the height, so the height change happens while the
                    // view is already hidden.
                    ViewUtils5.setTextViewVisibility((TuxTextView) this.target, 8);
                    ((TuxTextView) this.target).setHeight(this.height);
                    return;
                }
                return;
            case 1:
                if (this.collapse) {
                    ViewUtils5.setVisibility(8, (View) this.target);
                    DarkModeChecker2.setHeight(this.height, (View) this.target);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.switching_field) {
            case 0:
                if (!this.collapse) {
                    ViewUtils5.setTextViewVisibility((TuxTextView) this.target, 0);
                    return;
                }
                return;
            case 1:
                if (!this.collapse) {
                    ViewUtils5.setVisibility(0, (View) this.target);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
