/*
 * Opens the feedback panel. It finds the current host activity, creates a loading dialog that
 * cannot be canceled, and launches a coroutine on the IO dispatcher. The static job field blocks a
 * second launch while the first is still active.
 */
package app.ui;

import android.app.Activity;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.JobSupport;

public final class FeedbackPanelLauncher {
    public static LaunchedJob job;

    public static final void openFeedbackPanel(FeedbackPanelType feedbackPanelType, String msgId, String conversationId, String extra) {
        Activity activity;
        JobSupport jobSupport = job;
        // A new request is ignored while the previous job is active. A finished job, or no job at
        // all, allows a new launch.
        if (jobSupport == null || !jobSupport.isActive()) {
            ScenePageHost pageHost = ActivityStack2.getCurrentHost();
            Activity findActivity;
            if (pageHost != null && (activity = pageHost.getActivity()) != null) {
                findActivity = ActivityResolver2.findActivity(activity);
            } else {
                findActivity = null;
            }
            // Only a HostActivity can host the panel. With no current host, no activity, or a
            // different activity type, nothing is launched.
            if (!(findActivity instanceof HostActivity)) {
                findActivity = null;
            }
            HostActivity hostActivity = (HostActivity) findActivity;
            if (hostActivity != null) {
                LoadingDialog3 loadingDialog3 = new LoadingDialog3(hostActivity);
                loadingDialog3.setCancelable(false);
                loadingDialog3.setCanceledOnTouchOutside(false);
                // The exception handler and the launch block both receive the loading dialog. The
                // block also gets the panel type, message id, conversation id, extra value and
                // activity.
                job = CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher.plus(new ErrorHandler3(CoroutineExceptionHandler.Key, loadingDialog3, 0))), null, null, new FeedbackPanelOpenLambda(feedbackPanelType, loadingDialog3, msgId, conversationId, extra, hostActivity, null), 3);
            }
        }
    }
}
