/*
 * Builds the combo pulse-and-expand animation for the first action in the list whose condition
 * holds and whose content view renders into the shimmer bitmap. Along the way each action toggles
 * placeholder, content and shimmer visibility. For the action that qualifies, onShow runs at once
 * while the set is being built, and onPulseStart, onHold and onComplete are handed to animator
 * listeners. It returns the AnimatorSet unstarted, so callers must start it, or null if no action
 * qualifies.
 */
package app.ui;

import Y.AAListenerS264S0200000_13;
import Y.AAListenerS309S0100000_13;
import Y.AAListenerS84S0400000_13;
import Y.AUListenerS200S0200000_13;
import Y.AUListenerS248S0100000_13;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatorSequenceBuilder {
    public static AnimatorSet buildSequence(List list, ContainerHolder containerHolder) {
        // Unchecked cast: a non-ComboActionBase element throws ClassCastException when the loop
        // reads it.
        for (ComboActionBase comboActionBase : (List<ComboActionBase>) list) {
            if (comboActionBase.condition.invoke().booleanValue()) {
                // Done before rendering so the content view is visible when drawn into the bitmap.
                LiveUtilsKt.setGone(containerHolder.placeholderView);
                LiveUtilsKt.setVisible(containerHolder.contentView);
                ShimmerBitmapView shimmerBitmapView = containerHolder.shimmerView;
                // No shimmer view or a null bitmap goes to the else branch below and the loop
                // tries the next action.
                if (shimmerBitmapView != null && shimmerBitmapView.renderToBitmap(containerHolder.contentView) != null) {
                    Function0<Unit> onShow = comboActionBase.onShow;
                    Function0<Unit> onPulseStart = comboActionBase.onPulseStart;
                    Function0<Unit> onHold = comboActionBase.onHold;
                    Function0<Unit> onComplete = comboActionBase.onComplete;
                    // If the content or shimmer view is null here, nothing is returned and the
                    // loop continues with the next action, leaving the placeholder gone and the
                    // content visible.
                    if (containerHolder.contentView != null) {
                        ShimmerBitmapView shimmerView = containerHolder.shimmerView;
                        if (shimmerView != null) {
                            shimmerView.prepare();
                            LiveUtilsKt.setVisible(containerHolder.shimmerView);
                            // onShow fires now, during building, not when the returned set starts.
                            onShow.invoke();
                            ShimmerBitmapView target = containerHolder.shimmerView;
                            if (target != null) {
                                // Pulse: shrink, grow, shrink back, then settle at normal size
                                ValueAnimator shrink = ValueAnimator.ofFloat(1.0f, 0.9f);
                                shrink.setDuration(130L);
                                shrink.setInterpolator(InterpolatorFactory.cubicBezier(0.66f, 0.0f, 0.8f, 1.0f));
                                shrink.addUpdateListener(new AUListenerS248S0100000_13(target, 21));
                                ValueAnimator grow = ValueAnimator.ofFloat(0.9f, 1.15f);
                                grow.setDuration(130L);
                                grow.setInterpolator(InterpolatorFactory.cubicBezier(0.2f, 0.0f, 0.36f, 1.0f));
                                grow.addUpdateListener(new AUListenerS248S0100000_13(target, 20));
                                ValueAnimator shrinkBack = ValueAnimator.ofFloat(1.15f, 0.9f);
                                shrinkBack.setDuration(130L);
                                shrinkBack.setInterpolator(InterpolatorFactory.cubicBezier(0.66f, 0.0f, 0.8f, 1.0f));
                                shrinkBack.addUpdateListener(new AUListenerS200S0200000_13(target, containerHolder, 3));
                                ValueAnimator settle = ValueAnimator.ofFloat(0.9f, 1.0f);
                                settle.setDuration(130L);
                                settle.setInterpolator(InterpolatorFactory.cubicBezier(0.2f, 0.0f, 0.36f, 1.0f));
                                settle.addUpdateListener(new AUListenerS200S0200000_13(target, containerHolder, 2));
                                PulseAnimators pulseAnimators = new PulseAnimators(shrink, grow, shrinkBack, settle);
                                // onPulseStart is tied to the first shrink's listener, so it fires
                                // when the pulse actually begins.
                                pulseAnimators.shrink.addListener(new AAListenerS309S0100000_13(onPulseStart, 15));
                                // Expand overshoots from 0 to 1.2 in 200 ms, then expandSettle
                                // eases back to 1.0 in 130 ms.
                                ValueAnimator expand = ValueAnimator.ofFloat(0.0f, 1.2f);
                                expand.setDuration(200L);
                                expand.setInterpolator(InterpolatorFactory.cubicBezier(0.33f, 0.0f, 0.67f, 1.0f));
                                expand.addUpdateListener(new AUListenerS248S0100000_13(containerHolder, 18));
                                expand.addListener(new AAListenerS309S0100000_13(containerHolder, 16));
                                ValueAnimator expandSettle = ValueAnimator.ofFloat(1.2f, 1.0f);
                                expandSettle.setDuration(130L);
                                expandSettle.setInterpolator(InterpolatorFactory.cubicBezier(0.33f, 0.0f, 0.67f, 1.0f));
                                expandSettle.addUpdateListener(new AUListenerS248S0100000_13(containerHolder, 19));
                                // hold's values are read by no update listener; only its 1000 ms
                                // length and its listener, which receives onHold, matter.
                                ValueAnimator hold = ValueAnimator.ofFloat(1.0f, 10.0f);
                                hold.setDuration(1000L);
                                hold.addListener(new AAListenerS264S0200000_13(containerHolder, onHold, 2));
                                AnimatorSet animatorSet = new AnimatorSet();
                                // after(300L) inserts a 300 ms delay before shrink and grow
                                // follows it: shrink runs 300–430 ms and grow 430–560 ms, relative
                                // to the set's start.
                                animatorSet.play(pulseAnimators.shrink).before(pulseAnimators.grow).after(300L);
                                // hold starts after its own 200 ms delay and runs 200–1200 ms, in
                                // parallel with the first pulse.
                                animatorSet.play(hold).after(200L);
                                // The rest chains after hold: shrinkBack 1200–1330, settle
                                // 1330–1460, expand 1460–1660, expandSettle 1660–1790 ms.
                                animatorSet.play(pulseAnimators.shrinkBack).after(hold);
                                animatorSet.play(pulseAnimators.settle).after(pulseAnimators.shrinkBack);
                                animatorSet.play(expand).after(pulseAnimators.settle);
                                animatorSet.play(expandSettle).after(expand);
                                // onComplete goes to the set-level listener, not to any single
                                // step.
                                animatorSet.addListener(new AAListenerS84S0400000_13(containerHolder, onComplete, containerHolder, containerHolder, 0));
                                // The whole timeline is shifted by 2000 ms after start(), so
                                // expandSettle ends 3790 ms after start is called.
                                animatorSet.setStartDelay(2000L);
                                return animatorSet;
                            }
                        }
                    }
                } else {
                    ShimmerBitmapView hiddenView = containerHolder.shimmerView;
                    if (hiddenView != null) {
                        // The shimmer view is hidden when rendering fails, and the loop moves to
                        // the next action.
                        LiveUtilsKt.setGone(hiddenView);
                    }
                }
            } else {
                // Actions whose condition is false hide the shimmer and are skipped.
                LiveUtilsKt.setGone(containerHolder.shimmerView);
            }
        }
        // Reached for an empty list or when no action qualifies.
        return null;
    }
}
