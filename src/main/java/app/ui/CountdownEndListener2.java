/*
 * When its animator ends, starts a single-run marquee on the owner's right text with the state's
 * animation content, after the stored delay.
 */
package app.ui;

import android.animation.Animator;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.message.RankAnimationInfo;

/**
 * When the animation ends, starts the text animation with the
 * state's animation content.
 */
public final class CountdownEndListener2 extends AnimatorListenerStub {

    public final RankTextAnimator owner;

    public final RankEntranceState state;

    public final long delayMillis;

    public CountdownEndListener2(RankTextAnimator anim, RankEntranceState state, long delayMillis) {
        this.owner = anim;
        this.state = state;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RankEntranceHolder holder = this.owner;
        AnimationMode4 mode = AnimationMode4.ONCE;
        TextView textView = holder.rightText;
        RankAnimationInfo info = this.state.animationInfo;
        String text;
        // A null info or null content falls back to an empty string, so the marquee always gets
        // non-null text.
        if (info == null || (text = info.getContent()) == null) {
            text = "";
        }
        // The +300L and -300L cancel out, so the delay passed is exactly delayMillis; for example,
        // 1200 stays 1200.
        holder.startMarquee(mode, textView, text, this.delayMillis + 300L - 300L, null, true);
    }
}
