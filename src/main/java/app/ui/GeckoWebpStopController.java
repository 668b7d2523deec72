/*
 * Ends an animated image's playback at most once per start. The end comes either from the
 * platform's onStop or from a frame callback whose two values are equal. endAnimation posts a task
 * on the owner's view and then notifies the owner's optional stop callback. The stopped flag
 * blocks a second run, and onStart clears it again, so each playback can end once.
 */
package app.ui;

import app.callbacks.RunnableOwner;

import android.graphics.drawable.Animatable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class GeckoWebpStopController extends AnimationListenerBase2 {
    public boolean stopped;
    public final AnimationOwner owner;

    @Override
    public final void onStop() {
        Logger26.logDebug("LiveShowAnimationManager", "endGeckoWebpController onStop");
        endAnimation();
    }

    public final void endAnimation() {
        // Without this guard, a final frame followed by onStop would post the task and notify the
        // callback twice.
        if (!stopped) {
            AnimationOwner animationOwner = owner;
            HandlerHook.viewPost(animationOwner.view, new RunnableOwner(animationOwner, 59));
            StopCallback callback = owner.stopCallback;
            if (callback != null) {
                callback.onFinished();
            }
            // Set only after the callback returns, so if the callback throws, the flag stays false
            // and a later stop can run again.
            stopped = true;
        }
    }

    public GeckoWebpStopController(AnimationOwner animationOwner) {
        this.owner = animationOwner;
    }

    @Override
    public final void onStart(Animatable animatable) {
        Logger26.logDebug("LiveShowAnimationManager", "endGeckoWebpController onStart");
        stopped = false;
    }

    @Override
    public final void onFrame(Animatable animatable, int totalTimeMs, int frameIndex) {
        // Only ends when the two reported values are equal; any other frame leaves the animation
        // running.
        if (totalTimeMs == frameIndex) {
            endAnimation();
        }
    }
}
