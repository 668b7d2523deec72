/*
 * Moves the emoji panel on each animation frame by passing an interpolated offset to
 * setPanelOffset.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;

/** Interpolates the panel offset from startOffset to -distance */
public final class EmojiPanelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LiveEmojiInputDialogFragment fragment;
    public final float startOffset;
    public final int distance;

    public EmojiPanelAnimatorListener(LiveEmojiInputDialogFragment fragment, float startOffset, int distance) {
        this.fragment = fragment;
        this.startOffset = startOffset;
        this.distance = distance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        LiveEmojiInputDialogFragment fragment = this.fragment;
        // The animated value must be a Float fraction; with startOffset 0 and distance 300, 0.5
        // gives -150 and 1 gives -300, and the int cast truncates toward zero.
        fragment.setPanelOffset((int) (startOffset + ((-distance) - startOffset) * ((Float) animator.getAnimatedValue()).floatValue()));
    }
}
