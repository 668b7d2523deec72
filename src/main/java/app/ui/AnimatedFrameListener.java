/*
 * Follows the frames of an ad layout's animation. It stores the current frame in the layout's loop
 * counter. On the last frame the holder reports, it hides the award and notifies playback. The
 * start, stop and repeat callbacks do nothing.
 */
package app.ui;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimatedFrameListener implements AnimationFrameCallback {
    public final AdInteractiveLayout owner;
    public final FrameCallbackHolder frameHolder;

    public AnimatedFrameListener(AdInteractiveLayout layout, FrameCallbackHolder holder) {
        this.owner = layout;
        this.frameHolder = holder;
    }

    @Override
    public final void onAnimationStart(AnimatedDrawable2 drawable) {
    }

    @Override
    public final void onAnimationStop(AnimatedDrawable2 drawable) {
    }

    @Override
    public final void onAnimationFrame(AnimatedDrawable2 drawable, int frame) {
        AdInteractiveLayout layout = owner;
        // Frame 0 is stored only while the counter is still 0, so wrapping back to frame 0 keeps
        // the last nonzero frame.
        if (layout.loopCount == 0 || frame != 0) {
            layout.loopCount = frame;
        }

        // With a frame count of 10, this fires on frame 9.
        if (frame == frameHolder.getFrameCount() - 1) {
            layout.hideAward();
            VideoPlaybackControl controller = layout.playbackControl;
            if (controller != null) {
                controller.onPlaybackChanged();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(AnimatedDrawable2 drawable) {
    }
}
