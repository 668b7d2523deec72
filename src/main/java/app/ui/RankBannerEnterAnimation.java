/*
 * Plays the banner entrance for a rank update. The root card starts at the base card's width,
 * widens to fit the previous state's animation text, holds, then narrows back. All six animators
 * are created and started in one call and are ordered only by their start delays and durations:
 * fade out at 0–300 ms, widen at 0–200, fade in at 100–400, narrow at 2400–2600, fade out at
 * 2400–2700 and fade in at 2500–2800.
 */
package app.ui;

import Y.AUListenerS267S0100000_34;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.model.message.RankAnimationInfo;

import java.io.IOException;

public final class RankBannerEnterAnimation extends RankEntranceHolder {
    public RankBannerEnterAnimation(CardView view, RankAnimationManager manager) {
        super(view, manager);
    }

    @Override
    public final void playAnimation(RankEntranceState prev, RankEntranceState next) throws IOException {
        // The base card's current laid-out width is both the start of the widen and the end of the
        // narrowing, so the root card finishes at the size it started.
        int collapsePx = baseCard.getWidth();
        RankEntranceHolder.setViewWidth(rootCard, collapsePx);
        rootCard.setCardBackgroundColor(manager.textColor);
        baseCard.setCardBackgroundColor(manager.accentColor);
        ViewUtils5.setVisibility(rightCard, View.VISIBLE);
        // The right card is made visible but its container fully transparent, so it can be
        // measured with the text and faded in later without showing at once.
        ViewUtils5.setViewAlpha(rightContainer, 0.0f);

        // Square brackets are removed and the result is written back into prev.animationInfo, so
        // any later reader of this state sees the cleaned text; for example, "[Top 10]" becomes
        // "Top 10".
        RankAnimationInfo info = prev.animationInfo;
        if (info != null) {
            String content = info.getContent();
            String filtered = "";
            if (content != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < content.length(); i++) {
                    char c = content.charAt(i);
                    // Strip [ and ] characters
                    if (c != '[' && c != ']') {
                        sb.append(c);
                    }
                }
                filtered = sb.toString();
                if (filtered == null) {
                    filtered = "";
                }
            }
            info.setContent(filtered);
        }

        // Compute text width
        String animContent = ""; // fallback
        // Content is read again after cleaning. A null info or null content measures an empty
        // label.
        if (prev.animationInfo != null) {
            String content = prev.animationInfo.getContent();
            if (content != null) {
                animContent = content;
            }
        }
        rightText.setText(animContent);
        RankEntranceHolder.measureView(rightCard);
        int expandedWidth = rightCard.getMeasuredWidth();
        // The target is capped at the parent's width, so a measured 420 in a 360-wide parent
        // widens only to 360. rootCard must have a parent View here.
        int maxWidth = ((View) rootCard.getParent()).getWidth();
        if (expandedWidth > maxWidth) expandedWidth = maxWidth;

        ValueAnimator alpha1 = ValueAnimator.ofFloat(1.0f, 0.0f);
        alpha1.setDuration(300);
        alpha1.setInterpolator(CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f));
        alpha1.addUpdateListener(new AUListenerS267S0100000_34(this, 51));
        Animator.AnimatorListener listener = new EnterAnimatorListener(this, prev, 0);
        alpha1.addListener(listener);
        alpha1.start();
        // Expand the width
        int ut = 200;
        ValueAnimator width = ValueAnimator.ofInt(collapsePx, expandedWidth);
        width.setInterpolator(new LinearInterpolator());
        width.setDuration(ut);
        width.addUpdateListener((new AUListenerS267S0100000_34(this, 52)));
        width.start();
        ValueAnimator alpha2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        alpha2.setDuration(300);
        alpha2.setInterpolator(CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f));
        alpha2.addUpdateListener((new AUListenerS267S0100000_34(this, 53)));
        Animator.AnimatorListener alpha2Listener = new EnterAnimatorListener(this, prev, 1);
        alpha2.addListener(alpha2Listener);
        // Starting at 100 ms, this fade in overlaps the last 200 ms of the first fade out.
        alpha2.setStartDelay(100);
        alpha2.start();
        // Collapse the width
        ValueAnimator width2 = ValueAnimator.ofInt(expandedWidth, collapsePx);
        width2.setInterpolator(new LinearInterpolator());
        width2.setDuration(ut);
        width2.addUpdateListener((new AUListenerS267S0100000_34(this, 54)));
        // The widened state holds from 200 ms until 2400 ms, when the narrowing starts together
        // with the next fade out.
        width2.setStartDelay(2400);
        width2.start();
        ValueAnimator alpha3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        alpha3.setDuration(300);
        alpha3.setInterpolator(CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f));
        alpha3.addUpdateListener((new AUListenerS267S0100000_34(this, 55)));
        Animator.AnimatorListener alpha3Listener = new AnimatorSwitchListener(this, 2);
        alpha3.addListener(alpha3Listener);
        alpha3.setStartDelay(2400);
        alpha3.start();
        ValueAnimator alpha4 = ValueAnimator.ofFloat(0.0f, 1.0f);
        alpha4.setDuration(300);
        alpha4.setInterpolator(CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f));
        alpha4.addUpdateListener((new AUListenerS267S0100000_34(this, 50)));
        Animator.AnimatorListener alpha4Listener = new AnimatorSwitchListener(this, 1);
        alpha4.addListener(alpha4Listener);
        // Starts 100 ms after the narrowing and ends at 2800 ms, the last step of the entrance.
        alpha4.setStartDelay(2500);
        alpha4.start();
    }
}
