/*
 * Sends the user to the Google Play subscription management page for the fragment's SKU. With a
 * non-empty sourceName it logs a check-click event with channel globals and report params, builds
 * a VIEW intent for the Play Store app, tags it through the host sandbox, reports the launch to
 * the router monitor, then starts it from the button's context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.ILiveHostSandbox;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

import java.util.Map;

public final class PlayStoreSubscriptionClickListener implements View.OnClickListener {
    public final SubPackageRenewalSpecialStatusFragment fragment;
    public final LoadingIconButton button;

    public PlayStoreSubscriptionClickListener(LoadingIconButton button, SubPackageRenewalSpecialStatusFragment fragment) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // An empty source name means there is no SKU to show, so the click does nothing, not even
        // logging.
        if (!StringUtils7.isEmpty(fragment.sourceName)) {
            Map<String, String> map = fragment.reportParams;
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_onhold_subscirbe_popup_check_click");
            event.setChannelGlobals();
            event.putAllParams(map);
            event.send();
            Intent intent = new Intent("android.intent.action.VIEW");
            SubPackageRenewalSpecialStatusFragment fragment = this.fragment;
            // The query carries sku set to sourceName and package set to the host application's
            // package name from the host app context service.
            intent.setData(UriProtector.parse("https://play.google.com/store/account/subscriptions").buildUpon().appendQueryParameter("sku", fragment.sourceName).appendQueryParameter("package", ServiceLocator26.getService(IHostAppContext.class).context().getApplicationInfo().packageName).build());
            // Limits resolution to the Play Store package instead of any app that handles the URL.
            intent.setPackage("com.android.vending");
            ServiceLocator26.getService(ILiveHostSandbox.class).appendDataFlowId(intent, 1207965953);
            // The button's context, not the fragment's, launches the activity, so the button must
            // still be attached.
            Context context = button.getContext();
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            IntentLauncher.prepare(intent, context);
            ApiCallHooks.startActivity(context, intent, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGhmvW7hEalGQG/8idGyBgzwf0iqbhasEQxV+j89E1j1MzcWG2NiIFmjMKKoSjvycA4OTQyHIAPE3e8wQXFExcZUrSqHlkxACPSOMHLHHSd+t5N7wiyw", null));
        }
    }
}
