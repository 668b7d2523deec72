/*
 * Launches a deferred deep link once its target class is known. When the deep link service reports
 * className as a landing page, it builds an intent for the landing activity class, copies in the
 * extras from the shared dispatcher's buildIntent and starts it with the uri from uriBox.
 * Otherwise it lets the shared dispatcher launch its own link. On both paths the dispatcher's
 * pendingLink is cleared afterwards.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class PendingDeepLink2 {
    public final ValueBox<Uri> uriBox;
    public final String className;

    public PendingDeepLink2(String className2, ValueBox uriBox2) {
        className = className2;
        uriBox = uriBox2;
    }

    public final void launchTarget() {
        final IDeepLinkService deepLinkService = ServiceManager.get().getService(IDeepLinkService.class);
        if (deepLinkService != null && deepLinkService.isLandingPage(className)) {
            final DeepLinkDispatcher2 dispatcherHolder = DeepLinkDispatcherHolder.INSTANCE;
            final ValueBox<Uri> box = uriBox;
            final Context context = AppContextHolder20.getContext();

            final Class cls = deepLinkService.getLandingActivityClass("NewUserLandingApiUtil#registerDDLListener");
            final Intent intent = new Intent(context, cls);
            // Only extras such as dl_from and is_ddl are taken from the built intent; the data uri
            // is set from uriBox below. Calling buildIntent can also rewrite the dispatcher's
            // stored uri for whitelisted webview links.
            intent.putExtras(dispatcherHolder.buildIntent());
            // FLAG_ACTIVITY_NEW_TASK, required because the start uses the application context.
            intent.setFlags(268435456);

            intent.setData(box.element);
            final Context context2 = AppContextHolder20.getContext();
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context2, intent, "Context_startActivity_1");
            IntentLauncher.launch(intent, context2);
            final EncodedString encode = new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apPdkhyC+dEEp8JdzOzOe8ROAOGtZLlcIA==", null);

            TextUtils6.startActivity(context2, intent, encode);
        } else {
            // This path is subject to the dispatcher's launched and deliveredToNuj guards; the
            // landing-page path above neither checks nor sets them.
            DeepLinkDispatcherHolder.INSTANCE.dispatch();
        }
        DeepLinkDispatcher2 dispatcherHolder = DeepLinkDispatcherHolder.INSTANCE;
        // Cleared only after the launch code returns, on either path.
        dispatcherHolder.pendingLink = null;
    }
}
