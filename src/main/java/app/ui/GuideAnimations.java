/*
 * Builds the animator sets for an on-screen guide: highlightAnimator, fadeAnimator and
 * pulseAnimator each return one AnimatorSet for the caller to start, or null for the first two
 * when there is nothing to animate. All three shape their timing around displayDuration, computed
 * once per instance: each effect runs an entry phase, holds, then runs an exit phase whose start
 * delay is derived from displayDuration. Null views are skipped one by one in the first two
 * methods, so callers pass only the views they have; pulseAnimator has no null check and needs a
 * real view.
 */
package app.ui;

import Y.AAListenerS15S0100001_5;
import Y.AAListenerS301S0100000_5;
import Y.AAListenerS82S0400000_5;
import Y.AUListenerS194S0200000_5;
import Y.AUListenerS238S0100000_2;
import Y.AUListenerS240S0100000_5;
import Y.AUListenerS76S0101000_5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.GuideTimeSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

/* Guide animations: highlight / fade / pulse and text color cycling.
 * Guide动画：高亮、淡入淡出、脉冲和文本颜色循环。 */
public final class GuideAnimations {

    /**
     * Read once at construction; every hold delay below subtracts from this value, so settings
     * changed later do not affect an existing instance.
     */
    public final long displayDuration = resolveDisplayDuration();

    /**
     * Uses the setting's applyTime as is, as milliseconds, when it is positive and the guide gate
     * is on, otherwise 9000; for example applyTime 0 gives 9000, so the 500 ms phases leave a hold
     * delay of 9000 - 2 * 500 = 8000.
     */
    private static long resolveDisplayDuration() {
        long sec = GuideTimeSetting.INSTANCE.getSettingValue().applyTime;
        if (sec > 0L && ApplyGuideGate.isApplyGuideEnabled()) {
            return sec;
        } else {
            return 9000L;
        }
    }

    /**
     * Length of each entry and exit phase of the highlight and fade effects.
     */
    private static final long DURATION_TEXT_COLOR = 500L;
    /**
     * Length of one direction of the arrow pulse.
     */
    private static final long DURATION_HIGHLIGHT_TOTAL = 1000L;
    /**
     * Length of the shrink phase and of the grow phase in pulseAnimator.
     */
    private static final long DURATION_PULSE_HALF = 400L;

    /**
     * Combines up to four independent effects, one per non-null view, into a single set played
     * together.
     */
    public final Animator highlightAnimator(View iconWatermark,
                                            View infoContainer,
                                            TextView watchGuide,
                                            boolean keepWatchHighlight,
                                            ImageView watchGuideArrow) {
        List<Animator> playList = new ArrayList<>();

        // The watermark pops in with scale and alpha from 0 to 1, holds, then pops out; with
        // displayDuration 9000 it appears by 500 ms, starts hiding at 500 + 8000 = 8500 and is
        // gone at 9000.
        if (iconWatermark != null) {
            List<Animator> animators = new ArrayList<>();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(iconWatermark, View.SCALE_X, 0.0F, 1.0F)
                    .setDuration(DURATION_TEXT_COLOR);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(iconWatermark, View.SCALE_Y, 0.0F, 1.0F)
                    .setDuration(DURATION_TEXT_COLOR);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(iconWatermark, View.ALPHA, 0.0F, 1.0F)
                    .setDuration(DURATION_TEXT_COLOR);
            AnimatorSet showSet = new AnimatorSet();
            showSet.playTogether(scaleX, scaleY, alpha);
            animators.add(showSet);

            AnimatorSet hideSet = new AnimatorSet();
            hideSet.playTogether(
                    ObjectAnimator.ofFloat(iconWatermark, View.SCALE_X, 1.0F, 0.0F)
                            .setDuration(DURATION_TEXT_COLOR),
                    ObjectAnimator.ofFloat(iconWatermark, View.SCALE_Y, 1.0F, 0.0F)
                            .setDuration(DURATION_TEXT_COLOR),
                    ObjectAnimator.ofFloat(iconWatermark, View.ALPHA, 1.0F, 0.0F)
                            .setDuration(DURATION_TEXT_COLOR));
            // Delay is displayDuration minus both phases so entry, hold and exit add up to
            // displayDuration.
            hideSet.setStartDelay(displayDuration - (DURATION_TEXT_COLOR * 2L));
            animators.add(hideSet);

            AnimatorSet setWatermark = new AnimatorSet();
            setWatermark.playSequentially(animators);
            playList.add(setWatermark);
        }

        // The info container shrinks to half scale and fades out, then after the same hold grows
        // back to full scale while its alpha only rises to 0.5.
        if (infoContainer != null) {
            List<Animator> animators = new ArrayList<>();
            ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(infoContainer, View.SCALE_X, 1.0F, 0.5F)
                    .setDuration(DURATION_TEXT_COLOR);
            ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(infoContainer, View.SCALE_Y, 1.0F, 0.5F)
                    .setDuration(DURATION_TEXT_COLOR);
            ObjectAnimator alphaDown = ObjectAnimator.ofFloat(infoContainer, View.ALPHA, 1.0F, 0.0F)
                    .setDuration(DURATION_TEXT_COLOR);
            AnimatorSet shrinkSet = new AnimatorSet();
            shrinkSet.playTogether(scaleXDown, scaleYDown, alphaDown);
            animators.add(shrinkSet);

            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(infoContainer, View.SCALE_X, 0.5F, 1.0F)
                    .setDuration(DURATION_TEXT_COLOR);
            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(infoContainer, View.SCALE_Y, 0.5F, 1.0F)
                    .setDuration(DURATION_TEXT_COLOR);
            ObjectAnimator alphaUp = ObjectAnimator.ofFloat(infoContainer, View.ALPHA, 0.0F, 0.5F)
                    .setDuration(DURATION_TEXT_COLOR);
            AnimatorSet growSet = new AnimatorSet();
            growSet.playTogether(scaleXUp, scaleYUp, alphaUp);
            growSet.setStartDelay(displayDuration - (DURATION_TEXT_COLOR * 2L));
            animators.add(growSet);

            AnimatorSet setInfo = new AnimatorSet();
            setInfo.addListener(new AAListenerS301S0100000_5(infoContainer, 60));
            setInfo.playSequentially(animators);
            playList.add(setInfo);
        }

        if (watchGuide != null) {
            List<Animator> animators = new ArrayList<>();
            // The current text color is captured before animating so the exit phase, and the
            // finish listener, can return to it.
            int defaultColor = watchGuide.getCurrentTextColor();
            // The highlight color comes from a theme attribute resolved against the view's own
            // context.
            int highlightColor = ThemeUtilsKt.getThemeColor(R.attr.c76, watchGuide.getContext());
            ValueAnimator colorToRed = ValueAnimator.ofObject(
                    new ArgbEvaluator(), defaultColor, highlightColor);
            colorToRed.addUpdateListener(new AUListenerS240S0100000_5(watchGuide, 159));
            colorToRed.setDuration(DURATION_TEXT_COLOR);
            animators.add(colorToRed);

            // With keepWatchHighlight the text stays highlighted; a 1 ms animator with the usual
            // hold delay only pads the sequence, so with displayDuration 9000 this set ends at 500
            // + 8000 + 1 = 8501 ms.
            if (keepWatchHighlight) {
                ValueAnimator dummy = ValueAnimator.ofInt(0, 0);
                dummy.setDuration(1L);
                dummy.setStartDelay(displayDuration - (DURATION_TEXT_COLOR * 2L));
                animators.add(dummy);
            } else {
                ValueAnimator backToDefault = ValueAnimator.ofObject(
                        new ArgbEvaluator(), highlightColor, defaultColor);
                backToDefault.addUpdateListener(new AUListenerS76S0101000_5(defaultColor, watchGuide, 3));
                backToDefault.setDuration(DURATION_TEXT_COLOR);
                backToDefault.setStartDelay(displayDuration - (DURATION_TEXT_COLOR * 2L));
                animators.add(backToDefault);
            }

            AnimatorSet setWatch = new AnimatorSet();
            // The finish listener is given the original color and the keep flag.
            setWatch.addListener(new FinishReverseListener(defaultColor, watchGuide, keepWatchHighlight));
            setWatch.playSequentially(animators);
            playList.add(setWatch);
        }

        // The arrow view gets its drawable here, then pulses in alpha and scale; an extra animator
        // is added only when the drawable is a LayerDrawable whose first layer is a
        // GradientDrawable.
        if (watchGuideArrow != null) {
            Drawable arrowDrawable = ResourceUtils4.getDrawableResource(R.drawable.eje);
            watchGuideArrow.setImageDrawable(arrowDrawable);
            List<Animator> animators = new ArrayList<>();
            if (arrowDrawable instanceof LayerDrawable) {
                // Any failure while reading the layer drops only the extra animator; the alpha and
                // scale pulses are still added.
                try {
                    android.graphics.drawable.Drawable solidDrawable = ((LayerDrawable) arrowDrawable).getDrawable(0);
                    if (solidDrawable != null && solidDrawable instanceof GradientDrawable) {
                        // Animates a pixel value between 10 dp and 6 dp, with each update going to
                        // a listener that holds the first layer.
                        ValueAnimator corner = ValueAnimator.ofFloat(
                                ResourceUtils4.dpToPx(10.0F),
                                ResourceUtils4.dpToPx(6.0F));
                        corner.setDuration(DURATION_HIGHLIGHT_TOTAL);
                        corner.setRepeatMode(ValueAnimator.REVERSE);
                        // Repeat count 7 with REVERSE gives eight 1000 ms runs, 8000 ms in all,
                        // and the eighth run plays backwards so each value ends at its start
                        // value.
                        corner.setRepeatCount(7);
                        corner.addUpdateListener(new AUListenerS238S0100000_2(solidDrawable, 13));
                        animators.add(corner);
                    }
                } catch (Throwable ignored) {
                }
            }
            // Alpha swings between 0 and 0.15 and scale between 0.8 and 1.5, so after the final
            // reversed run the arrow is back at alpha 0 and scale 0.8.
            ObjectAnimator alphaIn = ObjectAnimator.ofFloat(watchGuideArrow, View.ALPHA, 0.0F, 0.15F);
            alphaIn.setDuration(DURATION_HIGHLIGHT_TOTAL);
            alphaIn.setRepeatMode(ValueAnimator.REVERSE);
            alphaIn.setRepeatCount(7);
            animators.add(alphaIn);
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(watchGuideArrow, View.SCALE_X, 0.8F, 1.5F);
            scaleUpX.setDuration(DURATION_HIGHLIGHT_TOTAL);
            scaleUpX.setRepeatMode(ValueAnimator.REVERSE);
            scaleUpX.setRepeatCount(7);
            animators.add(scaleUpX);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(watchGuideArrow, View.SCALE_Y, 0.8F, 1.5F);
            scaleUpY.setDuration(DURATION_HIGHLIGHT_TOTAL);
            scaleUpY.setRepeatMode(ValueAnimator.REVERSE);
            scaleUpY.setRepeatCount(7);
            animators.add(scaleUpY);
            AnimatorSet setArrow = new AnimatorSet();
            // The arrow starts after the 500 ms entry phase of the other effects; with eight 1000
            // ms runs it ends at 8500 ms regardless of displayDuration.
            setArrow.setStartDelay(500L);
            setArrow.playTogether(animators);
            playList.add(setArrow);
        }

        // Returns null when every view argument was null, so callers must check before starting.
        if (playList.size() > 0) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(playList);
            return set;
        }
        return null;
    }

    /**
     * Dims watchGuide to alpha 0.34 and tints infoContainer's text toward a theme color, then
     * after the hold restores the alpha and color captured at call time.
     */
    public final Animator fadeAnimator(View watchGuide,
                                       TextView infoContainer) {
        List<Animator> playList = new ArrayList<>();
        // The holders carry the captured alpha and color to the end listener; each keeps its
        // default when its view is null.
        FloatHolder viewAlpha = new FloatHolder();

        if (watchGuide != null) {
            viewAlpha.element = watchGuide.getAlpha();
            // Fading from and back to the captured alpha restores the view's own level rather than
            // forcing it to 1.
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(watchGuide, View.ALPHA, viewAlpha.element, 0.34F);
            fadeOut.setDuration(DURATION_TEXT_COLOR);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(watchGuide, View.ALPHA, 0.34F, viewAlpha.element);
            fadeIn.setDuration(DURATION_TEXT_COLOR);
            // Same hold as the other effects: with displayDuration 9000 the restore starts at 500
            // + 8000 = 8500 and ends at 9000.
            fadeIn.setStartDelay(displayDuration - (DURATION_TEXT_COLOR * 2L));
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(fadeOut, fadeIn);
            playList.add(set);
        }

        IntHolder viewColor = new IntHolder();
        if (infoContainer != null) {
            viewColor.element = infoContainer.getCurrentTextColor();
            // The tint color comes from a theme attribute resolved against the text view's
            // context.
            int redColor = ThemeUtilsKt.getThemeColor(R.attr.c7_, infoContainer.getContext());
            ValueAnimator colorToRed = ValueAnimator.ofObject(
                    new ArgbEvaluator(), viewColor.element, redColor);
            // Each color animator is handed to its own update listener together with the text
            // view.
            colorToRed.addUpdateListener(new AUListenerS194S0200000_5(infoContainer, colorToRed, 39));
            colorToRed.setDuration(DURATION_TEXT_COLOR);
            ValueAnimator colorToWhite = ValueAnimator.ofObject(
                    new ArgbEvaluator(), redColor, viewColor.element);
            colorToWhite.addUpdateListener(new AUListenerS194S0200000_5(infoContainer, colorToWhite, 40));
            colorToWhite.setDuration(DURATION_TEXT_COLOR);
            colorToWhite.setStartDelay(displayDuration - (DURATION_TEXT_COLOR * 2L));
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(colorToRed, colorToWhite);
            playList.add(set);
        }

        // Returns null when both views are null; otherwise one set runs both effects together.
        if (playList.size() > 0) {
            AnimatorSet set = new AnimatorSet();
            // The end listener receives both views and both holders, so it sees the values
            // captured before animating.
            set.addListener(new AAListenerS82S0400000_5(watchGuide, viewAlpha, infoContainer, viewColor, 2));
            set.playTogether(playList);
            return set;
        }
        return null;
    }

    /**
     * Shrinks the icon to half scale while fading to alpha 0 over 400 ms, then after a delay grows
     * it back to full scale and its starting alpha; with displayDuration 9000 the grow starts at
     * 400 + 8600 = 9000 and ends at 9400.
     */
    public final Animator pulseAnimator(View watchGuideIcon) {
        List<Animator> playList = new ArrayList<>();
        // The starting alpha is read up front so both phases and the end listener use the same
        // value; a null view fails here.
        float initAlpha = watchGuideIcon.getAlpha();
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(watchGuideIcon, View.SCALE_X, 1.0F, 0.5F)
                .setDuration(DURATION_PULSE_HALF);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(watchGuideIcon, View.SCALE_Y, 1.0F, 0.5F)
                .setDuration(DURATION_PULSE_HALF);
        ObjectAnimator alphaDown = ObjectAnimator.ofFloat(watchGuideIcon, View.ALPHA, initAlpha, 0.0F)
                .setDuration(DURATION_PULSE_HALF);
        AnimatorSet shrinkSet = new AnimatorSet();
        shrinkSet.playTogether(scaleXDown, scaleYDown, alphaDown);
        playList.add(shrinkSet);

        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(watchGuideIcon, View.SCALE_X, 0.5F, 1.0F)
                .setDuration(DURATION_PULSE_HALF);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(watchGuideIcon, View.SCALE_Y, 0.5F, 1.0F)
                .setDuration(DURATION_PULSE_HALF);
        ObjectAnimator alphaUp = ObjectAnimator.ofFloat(watchGuideIcon, View.ALPHA, 0.0F, initAlpha)
                .setDuration(DURATION_PULSE_HALF);
        AnimatorSet growSet = new AnimatorSet();
        growSet.playTogether(scaleXUp, scaleYUp, alphaUp);
        // Only one 400 ms phase is subtracted, so this sequence lasts displayDuration + 400 ms,
        // longer than the other effects.
        growSet.setStartDelay(displayDuration - DURATION_PULSE_HALF);
        playList.add(growSet);

        AnimatorSet set = new AnimatorSet();
        // The end listener is given the icon and its starting alpha.
        set.addListener(new AAListenerS15S0100001_5(watchGuideIcon, initAlpha, 4));
        set.playSequentially(playList);
        return set;
    }
}
