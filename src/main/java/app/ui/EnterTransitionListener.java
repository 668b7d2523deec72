/*
 * Transition listener for the post-mode detail activity that acts when the enter transition ends.
 * It makes the activity translucent on older platforms, clears the shared photo selection, marks
 * the view model's transition as finished, schedules an activity task with code 80 on the main
 * looper after 100 ms, and collapses the expanded state. Start only marks a page-enter performance
 * point; cancel, pause and resume do nothing.
 */
package app.ui;

import app.tasks.ActivityTaskRunnable;

import android.os.Build;
import android.os.Looper;
import android.transition.Transition;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity;

public final class EnterTransitionListener implements Transition.TransitionListener {
    public final PostModeDetailActivity activity;

    public EnterTransitionListener(PostModeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // API level 30 and above skip the translucency call.
        if (Build.VERSION.SDK_INT < 30) {
            TranslucentActivityHelper.makeActivityTranslucent(activity);
        }

        PhotoSelectionHolder.selectionLiveData.setValue(null);

        PostModeDetailActivity localActivity = activity;
        localActivity.getViewModel().transitionFinished = true;

        BPEAHandler safeHandler = new BPEAHandler(Looper.getMainLooper());
        ActivityTaskRunnable runnable = new ActivityTaskRunnable(localActivity, 80);
        ViewUtils5.postDelayed(100L, safeHandler, runnable);

        activity.getViewModel().isExpanded.setValue(false);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        PerfTransitionMonitor.markPageEnter();
    }
}
