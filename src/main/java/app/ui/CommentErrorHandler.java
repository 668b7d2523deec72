/*
 * Helpers for comment loading. fetchData starts fetching a URL in a new IO-dispatched scope and
 * returns its deferred handle. showErrorToast posts a toast on the UI thread, with the message
 * chosen from the error's server code.
 */
package app.ui;

import lambdas.ToastRunnable;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentErrorHandler {

    public static Deferred4 fetchData(String finalUrl) {
        // A new job on each call gives every fetch its own scope on the IO dispatcher.
        ParallelCoroutineScope scope = CoroutineScopeFactory2.create(CoroutineContexts.combine(JobFactory.createJob(), CoroutineDispatchers.IO));
        return CoroutineLauncher6.launch(scope, null, null, new FetchDataSuspendLambda(finalUrl, null), 3);
    }

    public static void showErrorToast(Context context, Throwable e) {
        IntHolder resId = new IntHolder();
        // The default message, kept for non-server errors and for any code not listed below.
        resId.element = R.string.yj2;
        // Known server error codes get their own message.
        if (e instanceof ApiServerException2) {
            // For example, code 3020005 picks yj1, while an unlisted code such as 1 keeps yj2.
            switch (((ErrorCodeProvider) e).getErrorCode()) {
                case 3020003:
                    resId.element = R.string.yj0;
                    break;
                case 3020005:
                    resId.element = R.string.yj1;
                    break;
                case 3020006:
                    resId.element = R.string.t7u;
                    break;
            }
        }
        // No toast is shown when the context does not resolve to an activity.
        Activity activity = ActivityResolver2.resolveActivity(context);
        if (activity != null) {
            activity.runOnUiThread(new ToastRunnable(activity, resId, 23));
        }
    }
}
