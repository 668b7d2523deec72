/*
 * Watches a Fresco animated drawable frame by frame and stops it after one pass. It then restores
 * the static icon and hides the avatar on the LiveGiftIconView. AnimationStartListener2 creates it
 * once the animated image is set. onAnimationStart resets the frame marker and tracks the icon
 * kind's value before any frame is checked.
 */
package app.ui;

import android.widget.ImageView;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimationLoopListener extends AnimationListenerAdapter {
    /**
     * Holds the highest frame index seen in the current pass. After start it is -1, so frame 0
     * counts as progress rather than a wrap.
     */
    public int loopCount;
    public final int totalLoops;
    public final LiveGiftIconView holder;
    public final GiftIconKind iconKind;

    public AnimationLoopListener(int loops, LiveGiftIconView giftView, GiftIconKind iconKey) {
        this.totalLoops = loops;
        this.holder = giftView;
        this.iconKind = iconKey;
    }

    @Override
    public final void onAnimationStart(AnimatedDrawable2 drawable) {
        // Without this reset the field keeps its default 0, and with totalLoops of 1 or less the
        // animation would end on the very first frame.
        this.loopCount = -1;
        GiftIconKind iconKind = this.iconKind;
        String value = iconKind.getValue();
        Analytics3.track(value);
    }

    @Override
    public final void onAnimationStop(AnimatedDrawable2 drawable) {
    }

    @Override
    public final void onAnimationFrame(AnimatedDrawable2 drawable, int frameIndex) {
        int i = this.loopCount;
        int i2 = this.totalLoops;
        // The pass is over when the frame index wraps back, or at once for a single-loop animation.
        boolean loopFinished = false;
        // Example with totalLoops 5: frames 0 to 4 raise loopCount to 4, then frame 0 arrives, 4 >
        // 0, and the pass ends. With totalLoops 1, frame 0 lifts loopCount from -1 to 0, and the
        // next frame ends it because loopCount is now 0.
        if ((i != 0 || i2 > 1)) {
            if (i <= frameIndex) {
                this.loopCount = frameIndex;
            } else {
                loopFinished = true;
            }
        } else {
            loopFinished = true;
        }
        if (loopFinished) {
            // The animation is stopped first. Then the icon view gets true, undoing the false that
            // AnimationStartListener2 passed for it, and the avatar view gets false.
            drawable.stop();
            ImageView imageView = this.holder.iconView;
            if (imageView != null) {
                LiveUtilsKt.setVisibleOrGone(imageView, true);
            }
            AvatarView6 avatarView = this.holder.avatarView;
            if (avatarView != null) {
                LiveUtilsKt.setVisibleOrGone(avatarView, false);
            }
        }
    }
}
