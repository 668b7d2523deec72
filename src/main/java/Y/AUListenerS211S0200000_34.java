/*
 * Routes each ValueAnimator frame to one of many view updates, chosen by an integer type fixed at
 * construction. The two Object slots mean something different for each type: the target view or
 * controller, a data model, a second animator that supplies the value, or a chained listener.
 * onAnimationUpdate handles the constraint-margin, width and TaskProgressView2 types inline and
 * forwards the rest to handleUpdate. The updates cover task progress bars and their text, scale
 * pulses built with AnimatorSet, zoom matrices, particle paths, icon tints, cross-fades and
 * loading progress. Callers must pair every type with objects of the classes its branch casts to,
 * because nothing checks the pairing before the casts run.
 */
package Y;

import X.AnimatedTaskProgressView;
import X.BezierPath;
import X.BottomSectionSpec;
import X.CallbackHolderB;
import X.DisplayUtils3;
import X.EnterRankProcessor;
import X.InterpolatorFactory3;
import X.JourneyStepController;
import X.LikeAnimationView;
import X.LikeParticle2;
import X.LoadingProgressView;
import X.MatrixUtils;
import X.ProgressState;
import X.ProgressStateDrawable;
import X.ProgressValueType;
import X.RankChangeCardView;
import X.RankCountdownCard;
import X.RankEntranceAnimator;
import X.RankEntranceBaseAnimator;
import X.RankEntranceHolder;
import X.RankSlideCardView;
import X.RiseAndFallProcessor;
import X.ScalableTextView2;
import X.SequenceStep;
import X.SoundPoolHolder;
import X.StatefulShapeDrawable;
import X.StringBuilderUtils;
import X.TaskProgressListener;
import X.TaskProgressView;
import X.TaskProgressView2;
import X.TaskValueType;
import X.TopMarginSpec;
import X.ViewAttachTracker;
import X.ViewBinder8;
import X.ViewUtils5;
import X.ZoomGestureHandler3;
import X.ZoomImageView2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem;

import alrelin.api.anchor_data.FinishEncourageLiveJourney;
import alrelin.api.anchor_data.FinishEncourageTask;

/**
 * One listener class serves many unrelated animations, and each instance serves one of them. Every
 * branch casts first and second without checking them, so a mismatched pair throws
 * ClassCastException on the first frame that reaches that cast.
 */
public class AUListenerS211S0200000_34 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in both onAnimationUpdate and handleUpdate. A value with no case, such as
     * any negative number or anything above 26, makes both methods return without touching any
     * view.
     */
    public final int type;
    /**
     * For most types this is the view or controller being updated. For types 24 and 25 it is
     * instead the ValueAnimator whose current value is read.
     */
    public Object first;
    /**
     * Its role depends on type: a task model, a second ValueAnimator that supplies the value, the
     * view to redraw, a ViewStub to fade, or for type 26 a chained listener that may be null.
     */
    public Object second;

    /**
     * The arguments are stored as passed and not validated. Whether type, first and second fit
     * together is only tested by the casts when frames arrive.
     */
    public AUListenerS211S0200000_34(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Receives every type that onAnimationUpdate forwards: 2 to 7, 15, 16, 18, 19 and 22 to 26.
     * Unknown types fall to default and do nothing. As in onAnimationUpdate, each case returns
     * right after its own work.
     */
    private void handleUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 2: {
                // A value that is not a Float skips the whole view update. The completion-sound
                // check after this block still runs on the final frame.
                Object animatedValue = valueAnimator.getAnimatedValue();
                Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
                if (f != null) {
                    TaskProgressView taskProgressView = (TaskProgressView) this.first;
                    AnchorFinishEncourageData.Task task = (AnchorFinishEncourageData.Task) this.second;
                    float floatValue = f.floatValue();
                    ProgressBar taskProgressBarFromXml2 = taskProgressView.getTaskProgressBarFromXml();
                    if (taskProgressBarFromXml2 != null) {
                        taskProgressBarFromXml2.setProgress((int) floatValue);
                    }
                    // Completion is found by exact float equality with maxProgress. A frame whose
                    // value is only close to maxProgress, such as 99.99 against 100, takes the
                    // in-progress branch instead.
                    boolean z = floatValue == taskProgressView.maxProgress;
                    String str = "";
                    if (z) {
                        // The thumb's screen position is read before the thumb is hidden, so the
                        // listener gets its last on-screen coordinates. If there is no thumb view,
                        // the listener receives 0, 0.
                        int[] iArr = new int[2];
                        View taskThumbFromXml = taskProgressView.getTaskThumbFromXml();
                        if (taskThumbFromXml != null) {
                            taskThumbFromXml.getLocationOnScreen(iArr);
                        }
                        TaskProgressListener taskProgressListener = taskProgressView.progressListener;
                        if (taskProgressListener != null) {
                            taskProgressListener.onTaskProgress(iArr[0], iArr[1], taskProgressView.taskTag);
                        }
                        View taskThumbFromXml2 = taskProgressView.getTaskThumbFromXml();
                        if (taskThumbFromXml2 != null) {
                            // 8 is View.GONE. Once the bar is full the thumb is taken out of the
                            // layout.
                            ViewUtils5.setVisibility(8, taskThumbFromXml2);
                        }
                        ProgressBar subTaskProgressBarFromXml2 = taskProgressView.getSubTaskProgressBarFromXml();
                        if (subTaskProgressBarFromXml2 != null) {
                            // Forces the finished bar to show at least 1. A value of 0.5 or 1.0
                            // sets 1, while 100.0 sets 100.
                            subTaskProgressBarFromXml2.setProgress(floatValue <= 1.0f ? 1 : (int) floatValue);
                        }
                        ProgressBar taskProgressBarFromXml3 = taskProgressView.getTaskProgressBarFromXml();
                        if (taskProgressBarFromXml3 != null) {
                            taskProgressBarFromXml3.setProgress(floatValue <= 1.0f ? 1 : (int) floatValue);
                        }
                        TextView progressTextFromXml = taskProgressView.getProgressTextFromXml();
                        if (progressTextFromXml != null) {
                            // Aggregated tasks get an empty label. Other tasks show their raw
                            // counts, so currentNum 7 and targetNum 10 give "7/10".
                            if (!task.aggregated) {
                                str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(task.currentNum).append('/').append(task.targetNum));
                            }
                            progressTextFromXml.setText(str);
                        }
                        // The completion pulse is built only when the sub-task bar exists, because
                        // the four ObjectAnimators target that view.
                        if (taskProgressView.getSubTaskProgressBarFromXml() != null) {
                            View subTaskProgressBarFromXml3 = taskProgressView.getSubTaskProgressBarFromXml();
                            if (subTaskProgressBarFromXml3 != null) {
                                subTaskProgressBarFromXml3.setPivotX(0.0f);
                            }
                            ProgressBar subTaskProgressBarFromXml4 = taskProgressView.getSubTaskProgressBarFromXml();
                            if (subTaskProgressBarFromXml4 != null) {
                                ViewUtils5.setPivotY(subTaskProgressBarFromXml4, 0);
                            }
                            // Timeline: X grows 1.0 to 1.04 and Y grows 1.0 to 1.4 during the
                            // first 100 ms. The two shrink animators then wait 100 ms and run for
                            // 200 ms, so both axes are back at 1.0 by 300 ms.
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(taskProgressView.getSubTaskProgressBarFromXml(), View.SCALE_X, 1.0f, 1.04f);
                            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(taskProgressView.getSubTaskProgressBarFromXml(), View.SCALE_Y, 1.0f, 1.4f);
                            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(taskProgressView.getSubTaskProgressBarFromXml(), View.SCALE_X, 1.04f, 1.0f);
                            ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(taskProgressView.getSubTaskProgressBarFromXml(), View.SCALE_Y, 1.4f, 1.0f);
                            ofFloat.setDuration(100L);
                            ofFloat2.setDuration(100L);
                            ofFloat3.setDuration(200L);
                            ofFloat3.setStartDelay(100L);
                            ofFloat4.setDuration(200L);
                            ofFloat4.setStartDelay(100L);
                            // A new set replaces completeAnimatorSet, so the view's field always
                            // points at the latest pulse. The adapter built with code 21 receives
                            // the view itself.
                            taskProgressView.completeAnimatorSet = new AnimatorSet();
                            AnimatorSet animatorSet = taskProgressView.completeAnimatorSet;
                            if (animatorSet != null) {
                                animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4);
                            }
                            AnimatorSet animatorSet2 = taskProgressView.completeAnimatorSet;
                            if (animatorSet2 != null) {
                                animatorSet2.addListener(new ALAdapterS28S0100000_34(taskProgressView, 21));
                            }
                            AnimatorSet animatorSet3 = taskProgressView.completeAnimatorSet;
                            if (animatorSet3 != null) {
                                animatorSet3.start();
                            }
                        }
                    } else {
                        // 0 is View.VISIBLE. The thumb is shown again whenever the value is not
                        // the maximum.
                        View taskThumbFromXml3 = taskProgressView.getTaskThumbFromXml();
                        if (taskThumbFromXml3 != null) {
                            ViewUtils5.setVisibility(0, taskThumbFromXml3);
                        }
                        // Treats the value as a percentage of the bar width, then subtracts
                        // whatever DisplayUtils3.dpToPx(30) returns. Example: a 600 px bar at
                        // value 50, with that call returning 90, gives 600 × 50 × 0.01 − 90 = 210
                        // as the start margin.
                        float width = ((taskProgressView.getTaskProgressBarFromXml().getWidth() * floatValue) * 0.01f) - DisplayUtils3.dpToPx(30);
                        View taskThumbFromXml4 = taskProgressView.getTaskThumbFromXml();
                        ViewGroup.LayoutParams layoutParams = taskThumbFromXml4 != null ? taskThumbFromXml4.getLayoutParams() : null;
                        ViewGroup.MarginLayoutParams marginLayoutParams = null;
                        // Only MarginLayoutParams can carry a start margin. For any other params
                        // type, marginLayoutParams stays null and no margin is set.
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        }
                        if (marginLayoutParams != null) {
                            marginLayoutParams.setMarginStart((int) width);
                        }
                        View taskThumbFromXml5 = taskProgressView.getTaskThumbFromXml();
                        if (taskThumbFromXml5 != null) {
                            ViewUtils5.setLayoutParams(taskThumbFromXml5, marginLayoutParams);
                        }
                        // Scales the task's current count by the animated fraction of maxProgress.
                        // With value 40, maxProgress 100 and currentNum 25 the result is 10,
                        // truncated by the int cast, and the label reads "10/targetNum".
                        float floatValue2 = (floatValue / taskProgressView.maxProgress) * task.currentNum;
                        TextView progressTextFromXml2 = taskProgressView.getProgressTextFromXml();
                        if (progressTextFromXml2 != null) {
                            if (!task.aggregated) {
                                str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((int) floatValue2).append('/').append(task.targetNum));
                            }
                            progressTextFromXml2.setText(str);
                        }
                    }
                }
                // getAnimatedFraction reaches 1 only on the final frame, so SoundPoolHolder is
                // notified once per run, whichever branch ran above.
                if (valueAnimator.getAnimatedFraction() >= 1.0f) {
                    SoundPoolHolder.onAnimationFinished();
                }
                return;
            }
            // AnimatedTaskProgressView variant. It also formats values by type, pops a badge on
            // reaching the target, and adds a completion step and bar pulse when the task is
            // exactly done.
            case 3: {
                Object animatedValue7 = valueAnimator.getAnimatedValue();
                if (animatedValue7 instanceof Float) {
                    AnimatedTaskProgressView animatedTaskProgressView = (AnimatedTaskProgressView) this.first;
                    FinishEncourageTask encourageTask = (FinishEncourageTask) this.second;
                    float progressValue = ((Float) animatedValue7).floatValue();
                    // Treat values within a small epsilon of the target as reaching it
                    boolean reached = progressValue >= animatedTaskProgressView.targetProgress - 0.001f;
                    // Example: with targetProgress 80, any value of 79.999 or more counts as
                    // reached.
                    ProgressBar taskProgressBar = animatedTaskProgressView.getTaskProgressBarFromXml();
                    if (taskProgressBar != null) {
                        taskProgressBar.setProgress((int) progressValue);
                    }
                    double progress;
                    // On reaching the target, the text uses the view's own task progress capped at
                    // that task's target, for example 150 of 100 becomes 100, or 0 when the view
                    // has no task. Below the target it is a percentage of encourageTask's target,
                    // so 30 of a 200 target becomes 60.
                    if (reached) {
                        FinishEncourageTask currentTask = animatedTaskProgressView.task;
                        if (currentTask != null) {
                            progress = currentTask.progress;
                            double currentTarget = currentTask.target;
                            if (progress > currentTarget) {
                                progress = currentTarget;
                            }
                        } else {
                            progress = 0.0;
                        }
                    } else {
                        progress = progressValue / 100.0f * encourageTask.target;
                    }
                    boolean isPercentage = animatedTaskProgressView.valueType == ProgressValueType.PERCENTAGE;
                    double target = encourageTask.target;
                    // Capped again against encourageTask.target, because the progress may have
                    // come from the view's own task, whose target can differ.
                    String progressText = AnimatedTaskProgressView.formatValue(isPercentage, progress > target ? target : progress);
                    String targetText = AnimatedTaskProgressView.formatValue(isPercentage, encourageTask.target);
                    if (reached) {
                        // Exact double equality gates both the completion step here and the bar
                        // pulse below. A task at 150 of 100 still gets the badge pop but neither
                        // of these.
                        if (encourageTask.progress == encourageTask.target) {
                            SequenceStep completeStep = animatedTaskProgressView.completeStep;
                            if (completeStep != null) {
                                completeStep.start();
                            }
                        }
                        ProgressBar subTaskProgressBar = animatedTaskProgressView.getSubTaskProgressBarFromXml();
                        if (subTaskProgressBar != null) {
                            // Both bars snap to targetProgress, so a final frame within the
                            // epsilon but under the target still ends them level.
                            subTaskProgressBar.setProgress((int) animatedTaskProgressView.targetProgress);
                        }
                        ProgressBar taskProgressBar2 = animatedTaskProgressView.getTaskProgressBarFromXml();
                        if (taskProgressBar2 != null) {
                            taskProgressBar2.setProgress((int) animatedTaskProgressView.targetProgress);
                        }
                        TextView progressTextView = animatedTaskProgressView.getProgressTextView();
                        if (progressTextView != null) {
                            progressTextView.setText(progressText);
                        }
                        TextView progressTargetTextView = animatedTaskProgressView.getProgressTargetTextView();
                        if (progressTargetTextView != null) {
                            progressTargetTextView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" / ").append(targetText)));
                        }
                        ScalableTextView2 badgeView = animatedTaskProgressView.badgeView;
                        if (badgeView != null) {
                            // Badge timeline on both axes: scale 1.0 to 1.9 over 0–200 ms, 1.9 to
                            // 0.8 over 200–400 ms, then 0.8 to 1.0 over 400–630 ms. All six
                            // animators are played together, and their start delays do the
                            // sequencing.
                            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(badgeView, View.SCALE_X, 1.0f, 1.9f);
                            scaleXUp.setDuration(200L);
                            scaleXUp.setInterpolator(InterpolatorFactory3.standard());
                            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(badgeView, View.SCALE_Y, 1.0f, 1.9f);
                            scaleYUp.setDuration(200L);
                            scaleYUp.setInterpolator(InterpolatorFactory3.standard());
                            ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(badgeView, View.SCALE_X, 1.9f, 0.8f);
                            scaleXDown.setDuration(200L);
                            scaleXDown.setStartDelay(200L);
                            scaleXDown.setInterpolator(InterpolatorFactory3.standard());
                            ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(badgeView, View.SCALE_Y, 1.9f, 0.8f);
                            scaleYDown.setDuration(200L);
                            scaleYDown.setStartDelay(200L);
                            scaleYDown.setInterpolator(InterpolatorFactory3.standard());
                            ObjectAnimator scaleXRestore = ObjectAnimator.ofFloat(badgeView, View.SCALE_X, 0.8f, 1.0f);
                            scaleXRestore.setDuration(230L);
                            scaleXRestore.setStartDelay(400L);
                            scaleXRestore.setInterpolator(InterpolatorFactory3.standard());
                            ObjectAnimator scaleYRestore = ObjectAnimator.ofFloat(badgeView, View.SCALE_Y, 0.8f, 1.0f);
                            scaleYRestore.setDuration(230L);
                            scaleYRestore.setStartDelay(400L);
                            scaleYRestore.setInterpolator(InterpolatorFactory3.standard());
                            // Replaces badgeAnimatorSet on the view so it holds this run's set.
                            // The adapter built with code 24 receives the view.
                            animatedTaskProgressView.badgeAnimatorSet = new AnimatorSet();
                            AnimatorSet badgeSet = animatedTaskProgressView.badgeAnimatorSet;
                            if (badgeSet != null) {
                                badgeSet.playTogether(scaleXUp, scaleYUp, scaleXDown, scaleYDown, scaleXRestore, scaleYRestore);
                            }
                            AnimatorSet badgeSet2 = animatedTaskProgressView.badgeAnimatorSet;
                            if (badgeSet2 != null) {
                                badgeSet2.addListener(new ALAdapterS28S0100000_34(animatedTaskProgressView, 24));
                            }
                            AnimatorSet badgeSet3 = animatedTaskProgressView.badgeAnimatorSet;
                            if (badgeSet3 != null) {
                                badgeSet3.start();
                            }
                        }
                        if (encourageTask.progress == encourageTask.target) {
                            ProgressBar bar = animatedTaskProgressView.subTaskProgressBar;
                            if (bar != null) {
                                // Pivot X 0 keeps the bar's left edge fixed. The pulse runs 1.0 to
                                // 1.25 with the emphasized interpolator, then 1.25 to 0.9, then
                                // 0.9 to 1.0, on the same 200/200/230 ms timing as the badge.
                                bar.setPivotX(0.0f);
                                ViewUtils5.setPivotY(bar, 0);
                                ObjectAnimator barScaleXUp = ObjectAnimator.ofFloat(bar, View.SCALE_X, 1.0f, 1.25f);
                                barScaleXUp.setDuration(200L);
                                barScaleXUp.setInterpolator(InterpolatorFactory3.emphasized());
                                ObjectAnimator barScaleYUp = ObjectAnimator.ofFloat(bar, View.SCALE_Y, 1.0f, 1.25f);
                                barScaleYUp.setDuration(200L);
                                barScaleYUp.setInterpolator(InterpolatorFactory3.emphasized());
                                ObjectAnimator barScaleXDown = ObjectAnimator.ofFloat(bar, View.SCALE_X, 1.25f, 0.9f);
                                barScaleXDown.setDuration(200L);
                                barScaleXDown.setStartDelay(200L);
                                barScaleXDown.setInterpolator(InterpolatorFactory3.standard());
                                ObjectAnimator barScaleYDown = ObjectAnimator.ofFloat(bar, View.SCALE_Y, 1.25f, 0.9f);
                                barScaleYDown.setDuration(200L);
                                barScaleYDown.setStartDelay(200L);
                                barScaleYDown.setInterpolator(InterpolatorFactory3.standard());
                                ObjectAnimator barScaleXRestore = ObjectAnimator.ofFloat(bar, View.SCALE_X, 0.9f, 1.0f);
                                barScaleXRestore.setDuration(230L);
                                barScaleXRestore.setStartDelay(400L);
                                barScaleXRestore.setInterpolator(InterpolatorFactory3.standard());
                                ObjectAnimator barScaleYRestore = ObjectAnimator.ofFloat(bar, View.SCALE_Y, 0.9f, 1.0f);
                                barScaleYRestore.setDuration(230L);
                                barScaleYRestore.setStartDelay(400L);
                                barScaleYRestore.setInterpolator(InterpolatorFactory3.standard());
                                animatedTaskProgressView.barAnimatorSet = new AnimatorSet();
                                AnimatorSet barSet = animatedTaskProgressView.barAnimatorSet;
                                if (barSet != null) {
                                    barSet.playTogether(barScaleXUp, barScaleYUp, barScaleXDown, barScaleYDown, barScaleXRestore, barScaleYRestore);
                                }
                                AnimatorSet barSet2 = animatedTaskProgressView.barAnimatorSet;
                                if (barSet2 != null) {
                                    barSet2.addListener(new ALAdapterS28S0100000_34(animatedTaskProgressView, 22));
                                }
                                AnimatorSet barSet3 = animatedTaskProgressView.barAnimatorSet;
                                if (barSet3 != null) {
                                    barSet3.start();
                                }
                            }
                            // The anchor is bound only when both the center anchor view and
                            // anchorBinder exist. This happens after the bar pulse has started.
                            View progressCenterAnchor = animatedTaskProgressView.getProgressCenterAnchor();
                            if (progressCenterAnchor != null) {
                                ViewBinder8 anchorBinder = animatedTaskProgressView.anchorBinder;
                                if (anchorBinder != null) {
                                    anchorBinder.bind(animatedTaskProgressView.anchorTarget, progressCenterAnchor);
                                }
                            }
                        }
                    } else {
                        // Below the target, only the bar position and the two labels change. No
                        // animations are started.
                        ProgressBar subTaskProgressBar = animatedTaskProgressView.getSubTaskProgressBarFromXml();
                        if (subTaskProgressBar != null) {
                            subTaskProgressBar.setProgress((int) progressValue);
                        }
                        TextView progressTextView = animatedTaskProgressView.getProgressTextView();
                        if (progressTextView != null) {
                            progressTextView.setText(progressText);
                        }
                        TextView progressTargetTextView = animatedTaskProgressView.getProgressTargetTextView();
                        if (progressTargetTextView != null) {
                            progressTargetTextView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" / ").append(targetText)));
                        }
                    }
                }
                if (valueAnimator.getAnimatedFraction() >= 1.0f) {
                    SoundPoolHolder.onAnimationFinished();
                }
                return;
            }
            case 4: {
                // The animated value must be an Integer; any other type throws ClassCastException
                // here.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                LikeParticle2 likeParticle2 = (LikeParticle2) this.first;
                BezierPath bezierPath = likeParticle2.bezierPath;
                if (bezierPath != null) {
                    // The particle's bounds and the current value are passed so bezierPath
                    // recomputes its rectangles. The LikeAnimationView in second is then
                    // invalidated so it redraws them.
                    bezierPath.computeRects(intValue, likeParticle2.left, likeParticle2.top, likeParticle2.right, likeParticle2.bottom);
                }
                ((LikeAnimationView) this.second).invalidate();
                return;
            }
            case 5: {
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                if (animatedValue2 instanceof Matrix) {
                    ZoomImageView2 zoomImageView2 = (ZoomImageView2) this.first;
                    // The Matrix is stored on the view. Index 0 of Matrix.getValues is MSCALE_X,
                    // so currentScale follows the horizontal scale only.
                    Matrix matrix = zoomImageView2.animMatrix = (Matrix) animatedValue2;
                    float[] fArr = new float[9];
                    matrix.getValues(fArr);
                    zoomImageView2.currentScale = fArr[0];
                    ((ZoomImageView2) this.first).postInvalidateOnAnimation();
                }
                // The animator held in second gets the view's zoomInterpolator on every frame,
                // including frames whose value is not a Matrix.
                ValueAnimator animator = (ValueAnimator) this.second;
                animator.setInterpolator(((ZoomImageView2) this.first).zoomInterpolator);
                return;
            }
            case 6: {
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                if (animatedValue3 instanceof Matrix) {
                    CallbackHolderB callbackHolderB = (CallbackHolderB) this.first;
                    // Same flow as type 5, but the scale comes from MatrixUtils.getScale instead
                    // of the raw matrix entry.
                    callbackHolderB.currentScale = MatrixUtils.getScale(callbackHolderB.animMatrix = (Matrix) animatedValue3);
                    ((CallbackHolderB) this.first).postInvalidateOnAnimation();
                }
                ValueAnimator animator2 = (ValueAnimator) this.second;
                animator2.setInterpolator(((CallbackHolderB) this.first).zoomInterpolator);
                return;
            }
            case 7: {
                // Acts only on the final frame. Earlier frames return at once.
                if (valueAnimator.getAnimatedFraction() >= 1.0f) {
                    JourneyStepController journeyStepController = (JourneyStepController) this.first;
                    FinishEncourageLiveJourney finishEncourageLiveJourney = (FinishEncourageLiveJourney) this.second;
                    // When shouldAdvance accepts the journey, the step handler advances after 340
                    // ms. Otherwise nothing happens.
                    if (JourneyStepController.shouldAdvance(finishEncourageLiveJourney)) {
                        ((JourneyStepController) this.first).stepHandler.advanceDelayed(340L);
                    }
                }
                return;
            }
            case 15: {
                StatefulShapeDrawable statefulShapeDrawable = (StatefulShapeDrawable) this.first;
                if (statefulShapeDrawable != null) {
                    // The animated value is an Integer tint applied to the drawable in first. The
                    // drawable is set on the first icon view only when that view is a
                    // LiveIconView.
                    statefulShapeDrawable.setTint((Integer) valueAnimator.getAnimatedValue());
                }
                ImageView imageView = ((RankEntranceAnimator) this.second).firstIconView;
                if (imageView instanceof LiveIconView) {
                    LiveIconView liveIconView = (LiveIconView) imageView;
                    liveIconView.setIcon((StatefulShapeDrawable) this.first);
                }
                return;
            }
            case 16: {
                StatefulShapeDrawable statefulShapeDrawable2 = (StatefulShapeDrawable) this.first;
                if (statefulShapeDrawable2 != null) {
                    statefulShapeDrawable2.setTint((Integer) valueAnimator.getAnimatedValue());
                }
                // Same as type 15, but it updates secondIconView of the RankEntranceAnimator.
                ImageView imageView2 = ((RankEntranceAnimator) this.second).secondIconView;
                if (imageView2 instanceof LiveIconView) {
                    LiveIconView liveIconView2 = (LiveIconView) imageView2;
                    liveIconView2.setIcon((StatefulShapeDrawable) this.first);
                }
                return;
            }
            case 18:
                // Types 18 and 19 take the width from the animator held in second, not from the
                // one passed in.
                RankEntranceHolder.setViewWidth(((RankEntranceBaseAnimator) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 19:
                RankEntranceHolder.setViewWidth(((RankEntranceBaseAnimator) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 22: {
                // Cross-fade example: a value of 0.25 sets the three fade-in views to 0.25, and
                // sets fadeOutView and the stub to 0.75.
                Object animatedValue5 = valueAnimator.getAnimatedValue();
                Float f3 = animatedValue5 instanceof Float ? (Float) animatedValue5 : null;
                if (f3 != null) {
                    float floatValue3 = f3.floatValue();
                    TuxTextView tuxTextView = ((SearchSatisfactionSurveyAssem) this.first).fadeInView1;
                    if (tuxTextView != null) {
                        ViewUtils5.setAlpha(tuxTextView, floatValue3);
                    }
                    TuxTextView tuxTextView2 = ((SearchSatisfactionSurveyAssem) this.first).fadeInView2;
                    if (tuxTextView2 != null) {
                        ViewUtils5.setAlpha(tuxTextView2, floatValue3);
                    }
                    TuxTextView tuxTextView3 = ((SearchSatisfactionSurveyAssem) this.first).fadeInView3;
                    if (tuxTextView3 != null) {
                        ViewUtils5.setAlpha(tuxTextView3, floatValue3);
                    }
                    TuxTextView tuxTextView4 = ((SearchSatisfactionSurveyAssem) this.first).fadeOutView;
                    if (tuxTextView4 != null) {
                        ViewUtils5.setAlpha(tuxTextView4, 1.0f - floatValue3);
                    }
                    // The ViewStub in second fades out together with fadeOutView.
                    // ViewAttachTracker.checkView is called on it before its alpha is set.
                    View surveyIntermediateFrameViewStub = (ViewStub) this.second;
                    float f4 = 1.0f - floatValue3;
                    ViewAttachTracker.checkView(surveyIntermediateFrameViewStub);
                    surveyIntermediateFrameViewStub.setAlpha(f4);
                }
                return;
            }
            case 23: {
                // The state is updated from the value first. applyProgress then applies it with a
                // false flag, and invalidateSelf makes the drawable redraw.
                float floatValue4 = (Float) valueAnimator.getAnimatedValue();
                ProgressStateDrawable.updateState(floatValue4, (ProgressState) this.first);
                ((ProgressStateDrawable) this.second).applyProgress(floatValue4, (ProgressState) this.first, false);
                ((ProgressStateDrawable) this.second).invalidateSelf();
                return;
            }
            // Here the roles are reversed: first is the ValueAnimator that supplies the Integer,
            // and second is the LoadingProgressView. Type 25 is identical.
            case 24:
                ((LoadingProgressView) this.second).updateProgress((Integer) ((ValueAnimator) this.first).getAnimatedValue());
                return;
            case 25:
                ((LoadingProgressView) this.second).updateProgress((Integer) ((ValueAnimator) this.first).getAnimatedValue());
                return;
            case 26: {
                // second may be null. If set, it is a listener chained after this one.
                ZoomGestureHandler3 zoomGestureHandler3 = (ZoomGestureHandler3) this.first;
                ValueAnimator.AnimatorUpdateListener animatorUpdateListener = (ValueAnimator.AnimatorUpdateListener) this.second;
                Matrix matrix = zoomGestureHandler3.currentMatrix;
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                int i = 0;
                // Interpolate each of the 9 matrix values between start and end
                do {
                    // Linear blend of every matrix entry, cur = (1 − t)·start + t·end. With t
                    // 0.25, start 1.0 and end 3.0 this gives 0.75 + 0.75 = 1.5. All three arrays
                    // need at least 9 entries.
                    zoomGestureHandler3.currentValues[i] = (1.0f - floatValue2) * zoomGestureHandler3.startValues[i] + zoomGestureHandler3.endValues[i] * floatValue2;
                } while (++i < 9);
                matrix.setValues(zoomGestureHandler3.currentValues);
                // The result is copied into displayMatrix before applyMatrix runs, so applyMatrix
                // works on this frame's values.
                zoomGestureHandler3.displayMatrix.set(zoomGestureHandler3.currentMatrix);
                zoomGestureHandler3.applyMatrix();
                // The chained listener runs after the matrix is applied, so it sees the updated
                // state for the same frame.
                if (animatorUpdateListener != null) {
                    animatorUpdateListener.onAnimationUpdate(valueAnimator);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Handles types 0, 1, 8 to 14, 17, 20 and 21 itself and forwards the other known types to
     * handleUpdate. Unknown types are ignored.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0: {
                ConstraintProperty constraintProperty = ((TopMarginSpec) this.first).topConstraint;
                if (constraintProperty != null) {
                    // The margin value comes from the animator held in second, and is passed with
                    // side code 3. apply() must follow, or the changed margin is not applied to
                    // the layout.
                    constraintProperty.margin(3, ((Integer) ((ValueAnimator) this.second).getAnimatedValue()).intValue());
                    constraintProperty.apply();
                }
                return;
            }
            case 1: {
                // Same as type 0, but the ConstraintProperty comes from BottomSectionSpec's
                // getter. Nothing happens when the getter returns null.
                ConstraintProperty sectionConstraint = ((BottomSectionSpec) this.first).getSectionConstraint();
                if (sectionConstraint != null) {
                    sectionConstraint.margin(3, ((Integer) ((ValueAnimator) this.second).getAnimatedValue()).intValue());
                    sectionConstraint.apply();
                }
                return;
            }
            case 2:
            case 3:
            case 6:
            case 7:
            case 23:
            case 24:
                handleUpdate(valueAnimator);
                return;
            case 4:
                handleUpdate(valueAnimator);
                return;
            case 5:
                handleUpdate(valueAnimator);
                return;
            case 8:
                // Types 8 to 14 and 20 read an Integer from the animator in second and set it as
                // the width of the card's rootView. A non-Integer value makes the cast throw.
                RankEntranceHolder.setViewWidth(((EnterRankProcessor) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 9:
                RankEntranceHolder.setViewWidth(((RankCountdownCard) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 10:
                RankEntranceHolder.setViewWidth(((RankCountdownCard) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 11:
                RankEntranceHolder.setViewWidth(((RankChangeCardView) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 12:
                RankEntranceHolder.setViewWidth(((RiseAndFallProcessor) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 13:
                RankEntranceHolder.setViewWidth(((RankSlideCardView) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 14:
                RankEntranceHolder.setViewWidth(((RankEntranceAnimator) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 15:
            case 16:
            case 18:
            case 19:
            case 25:
            case 26:
                handleUpdate(valueAnimator);
                return;
            case 17: {
                // Type 17 resizes containerLayout instead of rootView, and skips the frame when
                // containerLayout is null.
                ViewGroup viewGroup = ((RiseAndFallProcessor) this.first).containerLayout;
                if (viewGroup != null) {
                    RankEntranceHolder.setViewWidth(viewGroup, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                }
                return;
            }
            case 20:
                RankEntranceHolder.setViewWidth(((RankChangeCardView) this.first).rootView, (Integer) ((ValueAnimator) this.second).getAnimatedValue());
                return;
            case 21: {
                // TaskProgressView2 variant of the progress update. It updates bars and labels
                // only and starts no pulse or badge animations.
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                if (animatedValue3 instanceof Float) {
                    float floatValue = ((Float) animatedValue3).floatValue();
                    TaskProgressView2 taskProgressView2 = (TaskProgressView2) this.first;
                    FinishEncourageTask task = (FinishEncourageTask) this.second;
                    // Treat values within a small epsilon of the target as reaching it
                    boolean reached = floatValue >= taskProgressView2.targetProgress - 0.001f;
                    ProgressBar taskProgressBarFromXml = taskProgressView2.getTaskProgressBarFromXml();
                    if (taskProgressBarFromXml != null) {
                        taskProgressBarFromXml.setProgress((int) floatValue);
                    }
                    double value;
                    // On reaching the target, the value is the view's task progress capped at that
                    // task's target, or 0 without a task. Otherwise it is a percentage of this
                    // task's target: 50 of a 200 target gives 100.
                    if (reached) {
                        FinishEncourageTask currentTask = taskProgressView2.task;
                        value = 0.0;
                        if (currentTask != null) {
                            double progress = currentTask.progress;
                            value = currentTask.target;
                            if (!(progress > value)) {
                                value = progress;
                            }
                        }
                    } else {
                        value = floatValue / 100.0f * task.target;
                    }
                    boolean isPercentage = taskProgressView2.valueType == TaskValueType.PERCENTAGE;
                    double target = task.target;
                    // Capped against this task's target, so for example 250 against 200 becomes
                    // 200.
                    if (value > target) {
                        value = target;
                    }
                    // In percentage mode, formatValue receives a ratio and 1.0: 50 of 200 is
                    // passed as 0.25 and 1.0. Otherwise it receives the raw 50 and 200. With a
                    // target of 0 the ratio is 0.0 / 0.0, which Java evaluates to NaN.
                    String progressText = TaskProgressView2.formatValue(isPercentage, isPercentage ? value / target : value);
                    String targetText = TaskProgressView2.formatValue(isPercentage, isPercentage ? 1.0 : task.target);
                    // Only the reached case snaps both bars to targetProgress. Below the target,
                    // the sub-task bar keeps whatever progress it already had.
                    if (reached) {
                        ProgressBar subTaskProgressBarFromXml = taskProgressView2.getSubTaskProgressBarFromXml();
                        if (subTaskProgressBarFromXml != null) {
                            subTaskProgressBarFromXml.setProgress((int) taskProgressView2.targetProgress);
                        }
                        ProgressBar taskProgressBarFromXml2 = taskProgressView2.getTaskProgressBarFromXml();
                        if (taskProgressBarFromXml2 != null) {
                            taskProgressBarFromXml2.setProgress((int) taskProgressView2.targetProgress);
                        }
                    }
                    // Both labels are rewritten on every frame, whichever branch ran, unlike type
                    // 2's aggregated case.
                    TextView progressTextView = taskProgressView2.getProgressTextView();
                    if (progressTextView != null) {
                        progressTextView.setText(progressText);
                    }
                    TextView progressTargetTextView = taskProgressView2.getProgressTargetTextView();
                    if (progressTargetTextView != null) {
                        progressTargetTextView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" / ").append(targetText)));
                    }
                }
                return;
            }
            case 22:
                handleUpdate(valueAnimator);
                return;
            default:
                return;
        }
    }
}
