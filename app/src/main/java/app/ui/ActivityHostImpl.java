/*
 * Wraps a fixed Activity so that callers can launch intents for a result through it, and reports
 * each launch before making it.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;

public final class ActivityHostImpl implements ActivityHost {

    public final Activity activity;

    public ActivityHostImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Activity getActivity() {
        return activity;
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        Activity activity = this.activity;
        // Reports the launch to the router page monitor before the intent is changed or started.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Activity_startActivityForResult_2");
        // Runs before the start call, so any change it makes to the same intent object is what
        // gets launched.
        IntentLauncher.applyTo(intent, activity);
        ApiCallHooks.startActivityForResult(requestCode, activity, intent, new EncodedText("dzBzEgQ7XM/eWlgqCx6LYVXDpcl0e9WVUVV6k53Qaw==", new String[]{"019e5"}));
    }
}
