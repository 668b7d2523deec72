/*
 * Abstract base with empty animation start and end hooks for subclasses to override, while release
 * stays fixed as a no-op.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

public abstract class AnimationCallbackBase implements SparkSession {
    public void onAnimationStart(ViewPropertyAnimator animation) {
    }

    public void onAnimationEnd(ViewPropertyAnimator animation) {
    }

    @Override // app.ui.SparkSession
    public final void release() {
    }
}
