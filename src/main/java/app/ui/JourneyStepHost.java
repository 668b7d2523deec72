/*
 * Operations that JourneyStepController and TaskStepAction call on the hosting screen to show
 * titles, play or scrub Lottie views, bind tasks, build animators, hide views and schedule delays.
 */
package app.ui;

import android.animation.AnimatorSet;

import java.util.List;

import alrelin.api.anchor_data.FinishEncourageTask;

public interface JourneyStepHost {
    void hideAll();

    void showTitle(ScalableTextView2 view, String text);

    void playLottie(LiveLottieView view);

    void animateTo(LiveLottieView lottie, float start, float end, float totalFrames, float playToFrame, float speed, boolean reverse, boolean hide);

    void bindTasks(List<FinishEncourageTask> tasks, ProgressValueType type);

    AnimatorSet createAnimator(ScalableTextView2 view);

    void delay(Long length);

    void hideView(ScalableTextView2 view);
}
