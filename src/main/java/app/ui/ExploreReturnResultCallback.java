/*
 * Router activity-result callback, shared as one stateless instance, that ignores the request
 * code, result code and intent. On every result it starts the explore view tracker monitor with
 * the RETURN_FROM_DETAIL start reason value.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor;

public final class ExploreReturnResultCallback implements OnActivityResultCallback {
    public static final ExploreReturnResultCallback INSTANCE = new ExploreReturnResultCallback();

    @Override // com.bytedance.router.OnActivityResultCallback
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Explore0VVTrackerMonitor.INSTANCE.start(StartReason.RETURN_FROM_DETAIL.getValue());
    }
}
