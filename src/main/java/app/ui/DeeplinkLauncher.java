/*
 * Opens a URL as an ACTION_VIEW intent from the context given at construction, passing the intent
 * through router monitoring and launch hooks; if any step throws, it shows a toast on a host
 * activity found from the context passed to open.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.tiktok.lite.R;

public final class DeeplinkLauncher implements PopUpLauncher {
    public final Context context;

    public DeeplinkLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final void open(Context context, String url) {
        try {
            // The launch uses the stored context; the open parameter is only used to find a host
            // for the error toast.
            Context context2 = this.context;
            Intent intent = new Intent("android.intent.action.VIEW", UriProtector.parse(url));
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context2, intent, "Context_startActivity_1");
            IntentLauncher.start(intent, context2);
            ApiCallHooks.startActivity(context2, intent,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOe9cJbNkjZsvEiQrQ1FcGMWXojGeZrG6QxnTg+QGyAnxGlWgp6iyuA=", null));
        } catch (Exception e) {
            // Any failure while finding the host or showing the toast is swallowed, so open never
            // throws.
            try {
                HostActivity activity = TuxDialogHelper.findHostActivity(context);
                if (activity != null) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setMessage(R.string.fdd);
                    toast.show();
                }
            } catch (Exception unused) {
            }
        }
    }
}
