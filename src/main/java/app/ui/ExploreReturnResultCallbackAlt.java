/*
 * Behaves the same as ExploreReturnResultCallback: on any activity result, whatever its codes or
 * intent, it starts the explore tracker monitor with the RETURN_FROM_DETAIL reason value.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor;

public final class ExploreReturnResultCallbackAlt implements OnActivityResultCallback {
    public static final ExploreReturnResultCallbackAlt INSTANCE = new ExploreReturnResultCallbackAlt();

    @Override // com.bytedance.router.OnActivityResultCallback
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Explore0VVTrackerMonitor.INSTANCE.start(StartReason.RETURN_FROM_DETAIL.getValue());
    }
}
