/*
 * Opens a URI string with an ACTION_VIEW intent tagged with a data flow id, reporting the start to
 * the router page monitor before the launch helpers run. openUri returns false only when no
 * activity handles the intent, and the AutoDFIDManager registration is undone in a finally block.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.pumbaa.utility.dfid.AutoDFIDManager;
import com.bytedance.router.monitor.RouterPageMonitor;

public final class AdIntentLauncher {
    public static final AdIntentLauncher INSTANCE = new AdIntentLauncher();

    /**
     * The monitor is told about the start before either launch helper receives the intent.
     */
    public static void startActivityWithMonitor(final Context context, final Intent intent) {
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.launch(intent, context);
        TextUtils6.startActivity(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibEEOp7pktI0KxwlZokJLO7v7M=", null));
    }

    /**
     * Exceptions other than ActivityNotFoundException propagate to the caller, and the finally
     * block still runs unregister.
     */
    public static final boolean openUri(final Context context, final String s) {
        boolean opened = true;
        AutoDFIDManager.register(new AutoDfidInfo[]{new AutoDfidInfo(1207967489, new int[]{11098, 11097, 11094, 11093, 11092, 11091, 11090, 11089, 11088, 11087, 11086, 11085})});
        try {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
            DataFlowIdInjector.getInstance().appendDataFlowId(intent, 1207967489);
            try {
                startActivityWithMonitor(context, intent);
            } catch (ActivityNotFoundException e) {
                opened = false;
            }
            return opened;
        } finally {
            AutoDFIDManager.unregister();
        }
    }
}
