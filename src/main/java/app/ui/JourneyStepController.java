/*
 * Holds the views and host for a journey's task steps and chains their progress animations.
 * attachStepListeners gives each step view a TaskStepAction carrying its index. When step i
 * finishes, that action plays step i+1, and the final step shows the level-up result. The static
 * helpers check task completion and build level labels for a Lottie.
 */
package app.ui;

import java.util.List;

import alrelin.api.anchor_data.FinishEncourageLiveJourney;
import alrelin.api.anchor_data.FinishEncourageTask;

public final class JourneyStepController {
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 subtitleView;
    public final LiveLottieView primaryLottie;
    public final LiveLottieView secondaryLottie;
    public final ScalableTextView2 rewardView;
    public final List<AnimatedTaskProgressView> steps;
    public final JourneyStepHost host;

    public final void attachStepListeners(FinishEncourageLiveJourney journey) {
        int i = 0;
        // Listeners are attached by list position, so the order of steps sets the playback chain,
        // and an empty list attaches nothing.
        for (Object obj : this.steps) {
            int i2 = i + 1;
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            ((AnimatedTaskProgressView) obj).setOnAnimationEndListener(new TaskStepAction(this, i, journey));
            i = i2;
        }
    }

    /**
     * Returns true only when every task has progress equal to target. It returns false for a
     * null journey, a null list or an empty list.
     */
    public static boolean isAllTasksDone(FinishEncourageLiveJourney journey) {
        List<FinishEncourageTask> taskList;
        if (journey == null || (taskList = journey.taskList) == null) {
            return false;
        }
        for (FinishEncourageTask finishEncourageTask : taskList) {
            if (finishEncourageTask.progress != finishEncourageTask.target) {
                return false;
            }
        }
        return !taskList.isEmpty();
    }

    public static NubTextReplacer levelLabels(LiveLottieView lottie, FinishEncourageLiveJourney journey) {
        // The labels come from journey.level and journey.level minus 1. Level 3 gives "3" and "2",
        // and a null journey gives "0" and "-1".
        String current = String.valueOf(journey != null ? journey.level : 0);
        String next = String.valueOf((journey != null ? journey.level : 0) - 1);
        return new NubTextReplacer(lottie, current, next);
    }

    public JourneyStepController(ScalableTextView2 titleView, ScalableTextView2 subtitleView, LiveLottieView primaryLottie, LiveLottieView secondaryLottie, ScalableTextView2 rewardView, List<AnimatedTaskProgressView> steps, JourneyStepHost host) {
        super();
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.primaryLottie = primaryLottie;
        this.secondaryLottie = secondaryLottie;
        this.rewardView = rewardView;
        this.steps = steps;
        this.host = host;
    }
}
