/*
 * Ties one run of a pop animation to a view and an optional HintCallback. AlphaPopAnimManager
 * creates one listener for each playPopAnim call and attaches it to its AnimatorSet.
 * onAnimationStart fires as the fade-in begins: it makes the view visible before the first frame
 * and reports onShow. onAnimationEnd fires when the run finishes or is cancelled, and reports
 * onHide, so a callback sees show and then hide.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

public final class AlphaPopAnimListener extends AnimatorListenerAdapter {
    public final AlphaPopAnimManager animManager;
    public final HintCallback callback;
    /**
     * Fixed at true, so the start handler always sets the view visible.
     */
    public final boolean shouldShow = true;
    public final View view;

    public AlphaPopAnimListener(View view, AlphaPopAnimManager alphaPopAnimManager, HintCallback hintCallback) {
        this.view = view;
        this.animManager = alphaPopAnimManager;
        this.callback = hintCallback;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (this.shouldShow) {
            // 0 is View.VISIBLE; doing this at start lets the fade from alpha 0 be seen instead of
            // leaving the view hidden.
            ViewUtils5.setVisibilityCompat(0, this.view);
        }
        // The callback may be null, because the manager passes on whatever it was given.
        HintCallback hintCallback = this.callback;
        if (hintCallback != null) {
            hintCallback.onShow();
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.shouldShow) {
            ViewUtils5.setVisibilityCompat(8, this.view);
            try {
                AlphaPopAnimManager alphaPopAnimManager = this.animManager;
                Context context = alphaPopAnimManager.context;
                if (context instanceof HostActivity) {
                    if (!((HostActivity) context).isFinishing()) {
                        this.animManager.getClass();
                    }
                } else {
                    alphaPopAnimManager.getClass();
                }
            } catch (IllegalArgumentException e) {
                ErrorLogger2 errorLogger = AppServices.getErrorLogger();
                if (errorLogger != null) {
                    errorLogger.d(StringBuilderHelper.build(StringBuilderHelper.obtain().append("AlphaPopAnimManager: dismiss pop failed :").append(e.getMessage())));
                }
            } catch (Exception ignored) {
            }
        }
        // Android calls onAnimationEnd both on normal completion and after cancel, so onHide runs
        // in both cases.
        HintCallback hintCallback = this.callback;
        if (hintCallback != null) {
            hintCallback.onHide();
        }
    }
}
