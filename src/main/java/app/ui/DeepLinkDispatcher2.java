/*
 * Holds one deferred deep link and delivers it. receive stores the uri, calling package and
 * source, then picks a route: when DeviceState2's enabled flag is false the link is posted as an
 * IntentEvent and tracked as delivered to NUJ; when the link's awedp_require_login parameter is
 * normal it registers on the EventBus and waits for a BaseEvent6; otherwise it calls dispatch.
 * buildIntent adds an is_ddl marker to whitelisted webview pages and wraps the uri in a new-task
 * intent, and dispatch launches that intent at most once.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public final class DeepLinkDispatcher2 {
    /**
     * Matched with contains, so any path with ug/ads anywhere in it counts as whitelisted.
     */
    public final String[] pathWhitelist;
    public Uri uri;
    public String callingPackage;
    public String from;
    /**
     * Set in receive from the awedp_require_login parameter and cleared in onEvent after the
     * waiting dispatch.
     */
    public boolean requiresLogin;
    /**
     * Once true, dispatch does nothing; receive does not reset it, so dispatch never launches a
     * second link on the same dispatcher.
     */
    public boolean launched;
    /**
     * Set when the link was posted as an IntentEvent; it also blocks dispatch.
     */
    public boolean deliveredToNuj;
    /**
     * Cleared by PendingDeepLink2.launchTarget; nothing in this class assigns it.
     */
    public PendingDeepLink2 pendingLink;

    public DeepLinkDispatcher2() {
        // Empty rather than null until receive supplies real values.
        callingPackage = "";
        this.from = "";
        pathWhitelist = new String[]{"ug/ads"};
    }

    public final Intent buildIntent() {
        Uri newUri = uri;
        // No stored uri gives a null intent; receive can then post an IntentEvent holding null.
        if (newUri == null) return null;

        // Web pages on whitelisted paths get "is_ddl" added to their url parameter
        if ("webview".equalsIgnoreCase(newUri.getHost())) {
            String url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url");
            if (url != null) {
                String path = UriProtector.parse(url).getPath();
                if (path != null) {
                    String[] strArr = pathWhitelist;
                    for (String segment : strArr) {
                        if (path.contains(segment)) {
                            String markedUrl = UriProtector.parse(url).buildUpon().appendQueryParameter("is_ddl", "1").build().toString();
                            // The query is cleared and rebuilt with the marked url first, then
                            // each other parameter once. Example: a webview link whose url
                            // parameter has path /ug/ads/p and which also has from=push comes out
                            // with is_ddl=1 appended inside the url value and from=push kept after
                            // it.
                            Uri.Builder builder = uri.buildUpon().clearQuery();
                            builder.appendQueryParameter("url", markedUrl);
                            for (String paramName : UriProtector.getQueryParameterNames(uri)) {
                                if (!"url".equals(paramName)) {
                                    builder.appendQueryParameter(paramName,
                                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, paramName));
                                }
                            }
                            // Overwrites the stored uri, so dispatch and later callers get the
                            // marked link.
                            this.uri = builder.build();
                        }
                    }
                }
            }
        }
        Intent intent = new Intent();
        intent.setData(uri);
        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because dispatch starts the intent
        // from the application context.
        intent.setFlags(268435456);
        intent.putExtra("dl_from", from);
        // Added to every intent built here, whether or not the url was marked.
        intent.putExtra("is_ddl", true);
        // is_from_self is added only when SchemeLinkResolver treats the calling package as a self
        // link.
        if (SchemeLinkResolver.DEFAULT.isSelfLink(callingPackage)) {
            intent.putExtra("is_from_self", true);
        }
        return intent;
    }

    public final void receive(final Uri uri2, final String callingPackage2, final String from2) {
        // Stored before any route is chosen, so a dispatch that waits for login, or a later
        // buildIntent, uses this link.
        uri = uri2;
        callingPackage = callingPackage2;
        from = from2;

        NujStateHolder state = NujStateHolder.defaultState;
        final boolean nujEnabled = DeviceState2.getInstance().enabled;

        // With the flag false the link is never launched from here: it goes out as an IntentEvent,
        // and deliveredToNuj blocks dispatch.
        if (!nujEnabled) {
            final IntentEvent ev = new IntentEvent();
            ev.intent = buildIntent();
            EventBus2.post(ev);
            deliveredToNuj = true;
            // The tracking event is sent only when a uri was given.
            if (uri != null) {
                final EventParams6 params = new EventParams6();
                final String url = uri.toString();
                params.values.put("url", url);
                params.values.put("ddl_from", from2);
                EventLogger13.trackEvent("ddl_deliver_to_nuj", params.build());
            }
            return;
        }

        final Uri current = uri;
        // The assignment inside the condition records requiresLogin for onEvent; a null uri leaves
        // it unchanged and falls through to dispatch, which then does nothing.
        if (current != null && (requiresLogin = "normal".equals(
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(current, "awedp_require_login")))) {
            // Wait for the login event before opening the link
            EventBus.LIZLLL().LJIJJ(this);
            return;
        }
        dispatch();
    }

    public final void dispatch() {
        final Uri finalUri = uri;
        // No uri, an earlier launch or an NUJ hand-off each turn this call into a no-op.
        if (finalUri != null && !launched && !deliveredToNuj) {
            final DeeplinkTracker tracker = DeeplinkTracker.INSTANCE;
            tracker.onOpenDeeplink(finalUri);
            final Context context = AppContextHolder20.getContext();
            final Intent deeplinkIntent = buildIntent();

            // The router monitor is notified before the intent is handed to IntentLauncher and
            // TextUtils6.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, deeplinkIntent, "Context_startActivity_1");
            IntentLauncher.launch(deeplinkIntent, context);
            final EncodedString encode = new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apPdkhYe1BVaHoVb0XjDXfJvfdOxuqYKtC0=", null);

            TextUtils6.startActivity(context, deeplinkIntent, encode);

            // Success is tracked and launched is set only after the launch calls return; an
            // exception from them leaves launched false.
            tracker.onOpenLinkSuccess();
            this.launched = true;
        }
    }

    /**
     * Any BaseEvent6 on the main thread releases a waiting link; without a pending login wait the
     * event is ignored. dispatch runs before requiresLogin is cleared.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent6 event) {
        if (requiresLogin) {
            dispatch();
            requiresLogin = false;
        }
    }
}
