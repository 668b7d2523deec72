/*
 * Animation listener that tracks whether the cover assem is mid-animation and chains the next step
 * when this one ends. Start sets isAnimating, and cancel hides the title view and clears that
 * flag. On end it resets the text view's margins and starts the follow-up animator. It then posts
 * a delayed runnable on the assem, with a delay taken from the cover animation config or the
 * capsule config.
 */
package app.ui;

import app.lambda.DelayedRunnable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;

public final class CoverFadeOutListener extends AnimatorListenerAdapter {
    public final TuxTextView textView;
    public final ObjectAnimator animator;
    public final int topMargin;
    public final VideoMusicCoverAssem assem;

    public CoverFadeOutListener(TuxTextView tuxTextView, ObjectAnimator objectAnimator, int i, VideoMusicCoverAssem videoMusicCoverAssem) {
        this.textView = tuxTextView;
        this.animator = objectAnimator;
        this.topMargin = i;
        this.assem = videoMusicCoverAssem;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the follow-up animator and the
        // delayed runnable still run after this.
        super.onAnimationCancel(animator);
        TuxTextView titleView = this.assem.titleView;
        if (titleView != null) {
            viewutils.setVisibility(titleView, 8);
        }
        this.assem.isAnimating = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewLayoutUtils.updateMargins(this.textView, Integer.valueOf(this.topMargin), (Integer) 0, (Integer) 0, (Integer) 0, false, 16);
        viewutils.startAnimator(this.animator);
        BPEAHandler bPEAHandler = new BPEAHandler();
        DelayedRunnable runnable = new DelayedRunnable(this.assem, 74);
        long duration = MusicCapsuleHelper.config.duration;
        // A capsule duration of zero falls back to 3 seconds.
        long fallbackSeconds = duration == 0L ? 3L : duration;
        // Delay in seconds: the cover animation config wins when present
        ProCoverAnimationConfig config = CoverAnimationSettings.INSTANCE.getConfig();
        // Seconds become milliseconds: a config with showDuration 3 posts after 3000 ms, and with
        // no config a capsule duration of 5 posts after 5000 ms.
        viewutils.postDelayed((config != null ? config.showDuration : fallbackSeconds) * 1000, bPEAHandler, runnable);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.assem.isAnimating = true;
    }
}
