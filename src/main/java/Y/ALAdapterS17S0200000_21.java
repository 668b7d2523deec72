/*
 * Two-field animator listener for three cases chosen by kind. Kind 0 ends an editor top bar
 * animation: unless pendingCollapsed is set, it hides and fades a view and re-enables the edit and
 * close buttons. Kind 1 reports state 0 to a StateImageView's listener at start; at end it starts
 * a follow-up AnimatorSet and reports state 1. Kind 2 restores a view's scale and detaches this
 * listener from its ViewPropertyAnimator.
 */
package Y;

import X.AlphaTarget2;
import X.ActionCallback36;
import X.EditorTopBarScene;
import X.EditorTopBarView;
import X.StateImageView;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ALAdapterS17S0200000_21 extends AnimatorListenerAdapter {
    // Selects which listener body runs.
    public final int kind;
    public Object state;
    public Object view;

    /**
     * With the swapped mapping, kind 0 is built as (view, EditorTopBarScene), kind 1 as
     * (StateImageView, AnimatorSet) and kind 2 as (ViewPropertyAnimator, AlphaTarget2).
     */
    public ALAdapterS17S0200000_21(Object object, Object object2, int i) {
        this.kind = i;
        // The arguments are stored in reverse order.
        this.state = object2;
        this.view = object;
    }

    /**
     * currentAnimator is set to null whether or not the hide branch ran, so after this hook the
     * scene holds no current animator.
     */
    public static final void onAnimationEndKind0(ALAdapterS17S0200000_21 self, Animator animator) {
        if (!((EditorTopBarScene)self.state).pendingCollapsed) {
            // Passes 8 (View.GONE) and alpha 0 so the view ends hidden and transparent. Each top
            // bar and button lookup is null-checked.
            ViewUtils5.changeVisibility(8, (View)self.view);
            ViewUtils5.setAlpha((View)self.view, 0.0f);
            EditorTopBarView topBar = ((EditorTopBarScene)self.state).view;
            if (topBar != null) {
                View editButton = topBar.editButton;
                if (editButton != null) {
                    editButton.setClickable(true);
                }
            }
            EditorTopBarView topBar2 = ((EditorTopBarScene)self.state).view;
            if (topBar2 != null) {
                View closeButton = topBar2.closeButton;
                if (closeButton != null) {
                    closeButton.setClickable(true);
                }
            }
        }
        ((EditorTopBarScene)self.state).currentAnimator = null;
    }

    /**
     * Starts the next animation set before notifying the optional listener with state 1.
     */
    public static final void onAnimationEndKind1(ALAdapterS17S0200000_21 self, Animator animator) {
        ((AnimatorSet)self.state).start();
        ActionCallback36 stateChangeListener = ((StateImageView)self.view).stateChangeListener;
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(1);
        }
    }

    public static final void onAnimationEndKind2(ALAdapterS17S0200000_21 self, Animator animator) {
        ViewUtils5.setScaleX(((AlphaTarget2)self.state).targetView, 1.0f);
        // Scale is restored to 1.0 before the listener is cleared. Clearing it keeps this adapter
        // from firing on later animations run through the same ViewPropertyAnimator.
        ViewUtils5.setScaleY(((AlphaTarget2)self.state).targetView, 1.0f);
        ((ViewPropertyAnimator)self.view).setListener(null);
    }

    public static final void onAnimationStartKind0(ALAdapterS17S0200000_21 self, Animator animator) {
        ActionCallback36 stateChangeListener = ((StateImageView)self.view).stateChangeListener;
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(0);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                onAnimationEndKind0(this, animator);
                break;
            }
            case 1: {
                onAnimationEndKind1(this, animator);
                break;
            }
            case 2: {
                onAnimationEndKind2(this, animator);
                break;
            }
            default: {
                super.onAnimationEnd(animator);
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Subtracting from 1 maps kind 1 to case 0, and kinds 0 and 2 (which gives -1) to the
        // default. So only kind 1 runs onAnimationStartKind0.
        switch (1 - this.kind) {
            case 0: {
                onAnimationStartKind0(this, animator);
                break;
            }
            default: {
                super.onAnimationStart(animator);
                break;
            }
        }
    }
}
