/*
 * Animator listener whose kind field picks one of two slide transitions. At start it puts an
 * incoming view at a vertical offset and shows it. At end it zeroes the offsets, calls hide or
 * setGone on the outgoing view and fires a completion hook. Kind 0 treats primaryTarget as
 * incoming, secondaryTarget as outgoing and tertiaryTarget as a CardAction that is started first
 * and run last. Kind 1 treats tertiaryTarget as incoming, primaryTarget as outgoing and
 * secondaryTarget as a CountdownFinishCallback, and other kinds fall through to the adapter.
 */
package Y;

import X.CardAction;
import X.CountdownFinishCallback;
import X.LiveUtilsKt;
import X.ViewUtils;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AlphaAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the listener behaviours below runs.
    public final int kind;
    /**
     * Despite the name, this is never used as opacity: it is only the starting Y translation
     * applied at start, and end always resets translations to 0.
     */
    public float alpha;
    public Object primaryTarget;
    public Object secondaryTarget;
    public Object tertiaryTarget;

    /**
     * Arguments arrive in a different order from the field declarations. The targets are held as
     * Object and cast per kind, so a non-null value of the wrong type throws ClassCastException on
     * the first callback.
     */
    public AlphaAnimatorListener(float alpha, Object primaryTarget, Object secondaryTarget, Object tertiaryTarget, int kind) {
        this.kind = kind;
        this.tertiaryTarget = tertiaryTarget;
        this.primaryTarget = primaryTarget;
        this.alpha = alpha;
        this.secondaryTarget = secondaryTarget;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0: {
                CardAction action = (CardAction) this.tertiaryTarget;
                if (action != null) {
                    action.start();
                }
                View primary = (View) this.primaryTarget;
                if (primary != null) {
                    ViewUtils5.setTranslationY(primary, this.alpha);
                }
                ViewUtils.show((View) this.primaryTarget);
                return;
            }
            case 1: {
                View tertiary = (View) this.tertiaryTarget;
                if (tertiary != null) {
                    ViewUtils5.setTranslationY(tertiary, this.alpha);
                }
                LiveUtilsKt.setVisible((View) this.tertiaryTarget);
                return;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        switch (this.kind) {
            case 0: {
                View primary = (View) this.primaryTarget;
                if (primary != null) {
                    ViewUtils5.setTranslationY(primary, 0.0f);
                }
                ViewUtils.hide((View) this.secondaryTarget);
                View secondary = (View) this.secondaryTarget;
                if (secondary != null) {
                    ViewUtils5.setTranslationY(secondary, 0.0f);
                }
                // The action runs only after both views are back at zero offset and the outgoing
                // view has been hidden.
                CardAction action = (CardAction) this.tertiaryTarget;
                if (action != null) {
                    action.run();
                }
                return;
            }
            case 1: {
                View tertiary = (View) this.tertiaryTarget;
                if (tertiary != null) {
                    ViewUtils5.setTranslationY(tertiary, 0.0f);
                }
                LiveUtilsKt.setVisible((View) this.tertiaryTarget);
                LiveUtilsKt.setGone((View) this.primaryTarget);
                View primary = (View) this.primaryTarget;
                if (primary != null) {
                    ViewUtils5.setTranslationY(primary, 0.0f);
                }
                CountdownFinishCallback callback = (CountdownFinishCallback) this.secondaryTarget;
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }
            default:
                super.onAnimationEnd(animator, z);
                return;
        }
    }
}
