/*
 * Transition listener for the post-mode detail activity whose end handler follows the enter
 * listener's steps. Below API level 30 it makes the activity translucent, then clears the shared
 * photo selection, sets transitionFinished, posts an activity task with code 132 to a main-looper
 * handler after 100 ms, and sets isExpanded to false. Its start, cancel, pause and resume handlers
 * do nothing.
 */
package app.ui;

import app.tasks.ActivityTaskRunnable;

import android.os.Build;
import android.os.Looper;
import android.transition.Transition;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity;

public final class ExitTransitionListener implements android.transition.Transition.TransitionListener {
    public final PostModeDetailActivity activity;

    public ExitTransitionListener(PostModeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (Build.VERSION.SDK_INT < 30) {
            TranslucentActivityHelper.makeActivityTranslucent(activity);
        }

        // clear shared selection
        PhotoSelectionHolder.selectionLiveData.setValue(null);

        PostModeDetailActivity act = activity;
        act.getViewModel().transitionFinished = true;

        PostModeDetailActivity localActivity = act;
        BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
        // Code 132 is what sets this apart from the enter listener, which passes 80.
        Runnable finishTask = new ActivityTaskRunnable(localActivity, 132);

        ViewUtils5.postDelayed(100L, mainHandler, finishTask);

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
    }
}
