/*
 * Result listener that, for a matching result, builds a task from the stored intent and source and
 * runs it once the hosting activity is resumed. It acts only when both request and result codes
 * are 1 and the activity is a KeyboardHostActivity; any other case does nothing. The task runs at
 * once if the lifecycle is at least RESUMED, otherwise a SeriesInnerFeedInterceptor observer
 * receives the lifecycle and task to run later.
 */
package app.ui;

import Y.ARunnableS9S1200000_6;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.aweme.series.innerfeed.interceptor.SeriesInnerFeedInterceptor;
import com.ss.android.ugc.aweme.series.innerfeed.interceptor.SeriesInnerFeedInterceptor$launchInnerFeedWhenVisible$observer$1;

public final class InnerFeedLaunchListener implements ResultListener10 {
    public final Activity activity;
    public final SeriesInnerFeedInterceptor interceptor;
    public final RouteIntent intent;
    public final String source;

    public InnerFeedLaunchListener(Activity activity, SeriesInnerFeedInterceptor seriesInnerFeedInterceptor, RouteIntent routeIntent, String source) {
        this.activity = activity;
        this.interceptor = seriesInnerFeedInterceptor;
        this.intent = routeIntent;
        this.source = source;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Object data) {
        // Any other pair, e.g. request 1 with result 0, returns without building a task.
        if (requestCode != 1 || resultCode != 1) {
            return;
        }
        if (this.activity instanceof KeyboardHostActivity) {
            // The activity is used as a LifecycleHost, and its lifecycle decides when the task
            // runs.
            LifecycleHost host = (KeyboardHostActivity) this.activity;
            ARunnableS9S1200000_6 launchTask = new ARunnableS9S1200000_6(this.intent, this.source, host, 11);
            Lifecycle lifecycle = host.getLifecycle();
            // Launch right away when resumed, otherwise wait until the page becomes visible.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                launchTask.run();
                return;
            }
            // The observer gets both the lifecycle and the task, and this call returns without
            // running the task itself.
            lifecycle.addObserver(new SeriesInnerFeedInterceptor$launchInnerFeedWhenVisible$observer$1(lifecycle, launchTask));
        }
    }
}
