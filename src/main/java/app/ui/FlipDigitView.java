/*
 * Shows one digit as two stacked texts and animates a change from the old digit to the new one.
 * The constructor builds one 500 ms animator set that fades the top text out, fades the bottom
 * text in, and drives a 0-to-1 progress that DigitFlipUpdateListener turns into vertical slides.
 * setValue either prepares the texts and starts that set, or shows the value at once and hides the
 * bottom text; FlipDigitAnimatorListener settles the texts when the set ends.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * A single digit that flips from the old value to the new one with an animation.
 */
public class FlipDigitView extends BaseAnchorView {
    /**
     * Digit last passed to setValue; starts at 0 and is read by the end listener.
     */
    public int currentValue;
    public final StrokeTextView bottomText;
    public final AnimatorSet flipAnimator;
    public final StrokeTextView topText;

    public FlipDigitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        int layoutId = R.layout.ho3;
        ViewUtils.inflate(ViewUtils.from(getContext()), layoutId, this, true);

        topText = findViewById(R.id.z80);
        bottomText = findViewById(R.id.z81);

        // Lets the texts stay drawn while they slide past this view's edges.
        setClipChildren(false);

        AnimatorSet animatorSet = new AnimatorSet();
        this.flipAnimator = animatorSet;

        // The same ease-in-out curve on all three animators keeps the fades in step with the
        // slide.
        CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.65f, 0.0f, 0.35f, 1.0f);

        ObjectAnimator topAlphaAnimator = ObjectAnimator.ofFloat(topText, View.ALPHA, 1.0f, 0.0f);
        topAlphaAnimator.setInterpolator(interpolator);
        topAlphaAnimator.setDuration(500L);

        ObjectAnimator bottomAlphaAnimator = ObjectAnimator.ofFloat(bottomText, View.ALPHA, 0.0f, 1.0f);
        bottomAlphaAnimator.setInterpolator(interpolator);
        bottomAlphaAnimator.setDuration(500L);

        ValueAnimator flipProgressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        flipProgressAnimator.setDuration(500L);
        flipProgressAnimator.setInterpolator(interpolator);
        flipProgressAnimator.addUpdateListener(new DigitFlipUpdateListener(this));

        animatorSet.playTogether(topAlphaAnimator, bottomAlphaAnimator, flipProgressAnimator);
    }

    public void setTextColor(int color) {
        topText.setTextColor(color);
        bottomText.setTextColor(color);
    }

    public final void setValue(int newValue, boolean animate) {
        if (animate) {
            int oldValue = currentValue;
            // An unchanged digit neither restarts the animation nor touches the texts.
            if (newValue == oldValue) return;

            // Cancelling also runs the attached end listener, which writes the old currentValue
            // into both texts; the lines below then overwrite them with the old and new digits.
            if (flipAnimator.isRunning()) flipAnimator.cancel();
            topText.setText(String.valueOf(oldValue));
            bottomText.setText(String.valueOf(newValue));
            View top = topText;
            ViewTranslationHook.beforeTranslation(top);
            top.setTranslationY(0.0f);
            View bottom = bottomText;
            // The bottom text starts one full height below, matching progress 0 in the update
            // listener.
            float translateBottom = getMeasuredHeight();
            ViewTranslationHook.beforeTranslation(bottom);
            bottom.setTranslationY(translateBottom);
            ViewUtils.setAlpha(topText, 1.0f);
            ViewUtils.setAlpha(bottomText, 0.0f);
            View bottom2 = bottomText;
            ViewUtils.setVisibility(bottom2, View.VISIBLE);

            flipAnimator.start();
            flipAnimator.removeAllListeners();
            flipAnimator.addListener(new FlipDigitAnimatorListener(this));
            // The end listener reads this when the set finishes, so both texts settle on the new
            // digit.
            currentValue = newValue;
            return;
        }
        // Assigned before cancel because cancelling runs the end listener, which copies
        // currentValue into both texts.
        currentValue = newValue;
        topText.setText(String.valueOf(newValue));
        bottomText.setText(String.valueOf(newValue));
        if (flipAnimator.isRunning()) flipAnimator.cancel();
        View top = topText;
        ViewTranslationHook.beforeTranslation(top);
        top.setTranslationY(0.0f);
        ViewUtils.setAlpha(topText, 1.0f);
        View bottom = bottomText;
        ViewUtils.setVisibility(bottom, View.GONE);
    }
}
