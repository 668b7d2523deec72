/*
 * First reports the task's animation tag and icon name to the controller's finish callback. It
 * then fades the icon view to full opacity, and IconFadeOutListener resolves the emitter when the
 * fade ends or is cancelled. If the icon view or any link of the animator chain is null, no fade
 * starts and the emitter is not signalled.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class IconFadeInSubscriber<T> implements ResponseSource {
    public final AnimationTask $animationTask;
    public final Long $duration;
    public final FlyingPathController this_run;

    public IconFadeInSubscriber(AnimationTask animationTask, FlyingPathController flyingPathController, Long l) {
        this.$animationTask = animationTask;
        this.this_run = flyingPathController;
        this.$duration = l;
    }

    @Override
    public final void subscribe(final ResolveEmitter resolveEmitter) {
        AnimationTask animationTask = this.$animationTask;
        // The callback fires before the fade starts, with null as its middle argument.
        this.this_run.onFinishCallback.invoke(animationTask.animationTag, null, animationTask.iconName);
        View view = this.this_run.iconView;
        if (view != null) {
            ViewPropertyAnimator animate = view.animate();
            if (animate != null) {
                ViewPropertyAnimator alpha = animate.alpha(1.0f);
                if (alpha != null) {
                    // Falls back to 150 ms when no duration is given.
                    ViewPropertyAnimator duration = alpha.setDuration(this.$duration == null ? 150L : this.$duration.longValue());
                    if (duration == null) {
                        return;
                    }
                    // That listener clears the icon animator's listener and resolves the emitter
                    // with Unit on either end or cancel.
                    ViewPropertyAnimator listener = duration.setListener(new IconFadeOutListener(this.this_run, (DownloadEmitter) resolveEmitter));
                    if (listener == null) {
                        return;
                    }
                    listener.start();
                }
            }
        }
    }
}
