/*
 * Logs whether the work succeeded, then hands an IndexedRunnable to PreDrawOnceListener on the
 * container. That runnable carries the animation view, guide state and layout params. The same
 * runnable is queued for success and failure alike.
 */
package app.ui;

import app.runnables.IndexedRunnable;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class CombinedMatchInviterCallback implements FinishCallback6 {
    public final GuideAnimationView animationView;
    public final FrameLayout.LayoutParams params;
    public final LinearLayout container;
    public final GuideAnimationState state;

    public CombinedMatchInviterCallback(LinearLayout container, GuideAnimationView animationView, GuideAnimationState x, FrameLayout.LayoutParams params) {
        this.container = container;
        this.animationView = animationView;
        this.state = x;
        this.params = params;
    }

    @Override
    public final void onFinish(boolean success) {
        StringBuilder builder = StringBuilderUtils.obtain().append("onFinish, success=");
        builder.append(success);
        Logger26.logInfo("CombinedMatchInviterLynxPlugin", StringBuilderUtils.builderToString(builder));
        // The runnable is not run here; PreDrawOnceListener decides when it runs, and 0 is passed
        // as its index.
        PreDrawOnceListener.install(this.container, new IndexedRunnable(this.animationView, this.state, this.params, 0));
    }
}
