/*
 * Wraps one view with helpers for alpha fades and for switching between VISIBLE and GONE. fadeIn
 * and fadeOut build alpha animators from the view's current alpha. setVisible changes visibility
 * only when needed, tells the optional action callback, and reports the change. isVisible is
 * overridable, unlike in the tagged variant.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

public abstract class FadeableView<T extends View, Z> {
    public ActionCallback actionCallback;
    public final Context context;
    public final T view;

    public final Animator fadeOut() {
        T t = this.view;
        // Animates from whatever alpha the view has now down to 0, so an interrupted fade-in
        // continues smoothly.
        return AlphaAnimators.create(t.getAlpha(), 0.0f, t);
    }

    public boolean isVisible() {
        // Only VISIBLE (0) counts, so INVISIBLE and GONE views both report false.
        return this.view.getVisibility() == 0;
    }

    public final void resetAlpha() {
        ViewUtils.setAlpha(this.view, 1.0f);
    }

    public FadeableView(View view) {
        this.view = (T) view;
        // The context is read once from the view, which must therefore not be null.
        this.context = view.getContext();
    }

    public static final boolean isViewVisible(View view) {
        return view.getVisibility() == 0;
    }

    public final Animator fadeIn(boolean z) {
        if (z) {
            ViewUtils.setAlpha(this.view, 0.0f);
        }
        T t = this.view;
        // A fully opaque view restarts from 0, while a partly faded one continues. For example
        // alpha 0.4 animates from 0.4 to 1, and alpha 1.0 from 0 to 1.
        return AlphaAnimators.create(t.getAlpha() == 1.0f ? 0.0f : this.view.getAlpha(), 1.0f, t);
    }

    // Returns true if the visibility actually changed.
    public boolean setVisible(boolean z) {
        // Returns false and skips the callback when the view is already in the requested state.
        // INVISIBLE counts as a change both ways.
        if (z) {
            if (this.view.getVisibility() != 0) {
                ViewUtils.setVisibility(0, this.view);
                ActionCallback callback = this.actionCallback;
                if (callback != null) {
                    callback.onVisibilityChanged();
                }
                return true;
            }
        } else if (this.view.getVisibility() != 8) {
            ViewUtils.setVisibility(8, this.view);
            ActionCallback callback = this.actionCallback;
            if (callback != null) {
                callback.onVisibilityChanged();
            }
            return true;
        }
        return false;
    }

    public static final void setViewVisible(View view, boolean z) {
        // Hiding maps to GONE (8), not INVISIBLE.
        ViewUtils.setVisibility(z ? 0 : 8, view);
    }
}
