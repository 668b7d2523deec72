/*
 * Sizes a goal progress bar and its label from the goal's first sub-goal once layout has given the
 * container a width. If the first sub-goal's target is positive, on each global layout it sets the
 * bar's width to progress ÷ target of the container's width, capped at that width. It sets the
 * label to a plural string built from progress and target. The listener never unregisters itself,
 * so it recomputes on every global layout while it is attached.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.gift.model.LiveStreamGoal;
import com.bytedance.android.livesdk.gift.model.LiveStreamSubGoal;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GoalProgressListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LiveStreamGoal goal;
    public final LinearLayout layout;
    public final View progressView;
    public final ScalableTextView2 progressText;

    public GoalProgressListener(LiveStreamGoal goal, LinearLayout layout, View view, ScalableTextView2 textView) {
        this.goal = goal;
        this.layout = layout;
        this.progressView = view;
        this.progressText = textView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        LiveStreamGoal goal = this.goal;
        // With no goal, neither the bar nor the label is touched.
        if (goal != null) {
            View layout = this.layout;
            View progressView = this.progressView;
            TextView progressText = this.progressText;
            List<LiveStreamSubGoal> subGoals = goal.subGoals;
            // An empty or missing sub-goal list leaves the views unchanged.
            if (subGoals != null && subGoals.size() > 0) {
                List<LiveStreamSubGoal> firstSubGoals = goal.subGoals;
                long progressCount = 0;
                if (firstSubGoals != null) {
                    LiveStreamSubGoal firstSubGoal = ListProtector.get(firstSubGoals, 0);
                    // Requiring a positive target keeps the later division away from zero and
                    // negative ratios.
                    if (firstSubGoal != null && firstSubGoal.target > 0) {
                        long progress;
                        // The first sub-goal is read again for each value, with a progress
                        // fallback of 0 and a target fallback of 1.
                        List<LiveStreamSubGoal> progressSubGoals = goal.subGoals;
                        if (progressSubGoals != null) {
                            LiveStreamSubGoal progressSubGoal = ListProtector.get(progressSubGoals, 0);
                            if (progressSubGoal != null) {
                                progress = progressSubGoal.progress;
                            } else {
                                progress = 0;
                            }
                        } else {
                            progress = 0;
                        }
                        float progressFloat = (float)progress;
                        List<LiveStreamSubGoal> targetSubGoals = goal.subGoals;
                        long targetCount = 1;
                        LiveStreamSubGoal targetSubGoal;
                        long target;
                        if (targetSubGoals != null && (targetSubGoal = ListProtector.get(targetSubGoals, 0)) != null) {
                            target = targetSubGoal.target;
                        } else {
                            target = 1;
                        }
                        // The ratio is computed in float and then truncated: progress 30, target
                        // 120 and container width 400 give 0.25 × 400 = 100.
                        int barWidth = (int) (progressFloat / (float) target * layout.getWidth());
                        if (progressView != null) {
                            ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
                            if (layoutParams != null) {
                                // Progress beyond the target is capped: progress 150, target 100
                                // and width 400 give 600, which is limited to 400.
                                layoutParams.width = barWidth > layout.getWidth() ? layout.getWidth() : barWidth;
                            } else {
                                layoutParams = null;
                            }
                            ViewUtils5.setLayoutParams(progressView, layoutParams);
                        }
                        // The label values are read separately from the bar values; they default
                        // to 0 progress and a target of 1.
                        List<LiveStreamSubGoal> progressLookupSubGoals = goal.subGoals;
                        if (progressLookupSubGoals != null) {
                            LiveStreamSubGoal progressLookupSubGoal = ListProtector.get(progressLookupSubGoals, 0);
                            if (progressLookupSubGoal != null) {
                                progressCount = progressLookupSubGoal.progress;
                            }
                        }
                        List<LiveStreamSubGoal> targetLookupSubGoals = goal.subGoals;
                        if (targetLookupSubGoals != null) {
                            LiveStreamSubGoal targetLookupSubGoal = ListProtector.get(targetLookupSubGoals, 0);
                            if (targetLookupSubGoal != null) {
                                targetCount = targetLookupSubGoal.target;
                            }
                        }
                        if (progressText != null) {
                            // The plural form is chosen from progressCount cast to int, which
                            // wraps for counts above Integer.MAX_VALUE. The long progress and
                            // target values are the format arguments.
                            progressText.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.xs, (int)progressCount, progressCount, targetCount));
                        }
                    }
                }
            }
        }
    }
}
