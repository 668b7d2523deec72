/*
 * Wraps one view and a tag string with helpers for alpha fades and for switching between VISIBLE
 * and GONE. fadeIn and fadeOut build alpha animators that begin from the view's current alpha.
 * setVisible changes visibility only when needed, tells the optional dismiss callback, and reports
 * whether anything changed.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

public abstract class FadeableTaggedView<T extends View, Z> {
    public DismissCallback dismissCallback;
    public final Context context;
    public final String tag;
    public final T view;

    public final Animator fadeOut() {
        T t = this.view;
        // Starting from the current alpha lets a fade-out pick up where an interrupted fade-in
        // left off.
        return ViewAnimators.createAlphaAnimator(t.getAlpha(), 0.0f, t);
    }

    public final boolean isVisible() {
        // 0 is View.VISIBLE, so both INVISIBLE and GONE count as not visible.
        return this.view.getVisibility() == 0;
    }

    public final void resetAlpha() {
        ViewUtils.setAlpha(this.view, 1.0f);
    }

    public static final boolean isViewVisible(View view) {
        return view.getVisibility() == 0;
    }

    /**
     * With z true the view is made transparent before the animator is built. A view already at
     * full alpha still animates from 0: alpha 1.0 gives 0 to 1, while alpha 0.4 gives 0.4 to 1.
     */
    public final Animator fadeIn(boolean z) {
        if (z) {
            ViewUtils.setAlpha(this.view, 0.0f);
        }
        T t = this.view;
        return ViewAnimators.createAlphaAnimator(t.getAlpha() == 1.0f ? 0.0f : this.view.getAlpha(), 1.0f, t);
    }

    // Returns true if the visibility actually changed.
    public boolean setVisible(boolean z) {
        // The callback fires only when visibility really changes. An INVISIBLE view counts as
        // changed in both directions: true makes it VISIBLE, false makes it GONE, and each returns
        // true.
        if (z) {
            if (this.view.getVisibility() != 0) {
                ViewUtils.setVisibility(0, this.view);
                DismissCallback callback = this.dismissCallback;
                if (callback != null) {
                    callback.onVisibilityChanged();
                }
                return true;
            }
        } else if (this.view.getVisibility() != 8) {
            ViewUtils.setVisibility(8, this.view);
            DismissCallback callback = this.dismissCallback;
            if (callback != null) {
                callback.onVisibilityChanged();
            }
            return true;
        }
        return false;
    }

    public FadeableTaggedView(View view, String str) {
        this.view = (T) view;
        this.tag = str;
        // The view's context is cached here, so view must not be null. The cast to T is unchecked.
        this.context = view.getContext();
    }

    public static final void setViewVisible(View view, boolean z) {
        // Hiding uses GONE (8), so the view also gives up its layout space.
        ViewUtils.setVisibility(z ? 0 : 8, view);
    }
}
