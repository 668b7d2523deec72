/*
 * Click handler that, when the fragment has a page source, logs a popup-check click event and
 * opens the Google Play subscriptions page for that source. The fragment supplies both the event
 * parameters and the sku, and the button only supplies the Context used to launch the page. If the
 * pageSource check fails, a click does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.ILiveHostSandbox;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

import java.util.Map;

public final class ManageSubscriptionClickListener implements View.OnClickListener {

    public final ActionButton4 actionButton;
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public ManageSubscriptionClickListener(ActionButton4 actionButton,
                                         SubPackageRenewalSpecialStatusFragment fragment) {
        this.actionButton = actionButton;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // pageSource becomes the sku query parameter below, so without it nothing is logged and no
        // page is opened.
        if (!StringUtils8.isNullOrEmpty(fragment.pageSource)) {
            // Record event
            Map<String, String> params = fragment.eventParams;
            EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_onhold_subscirbe_popup_check_click");
            // Channel globals are set before the fragment's eventParams are added, and the event
            // is only sent by eventLogger once both are in place.
            eventBuilder.setChannelGlobals();
            eventBuilder.putAllParams(params);
            eventBuilder.eventLogger();

            // Navigate to Google Play
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = UriProtector.parse("https://play.google.com/store/account/subscriptions")
                    .buildUpon()
                    .appendQueryParameter("sku", fragment.pageSource)
                    .appendQueryParameter("package",
                            ServiceLocator12.getService(IHostAppContext.class)
                                    .context().getApplicationInfo().packageName)
                    .build();
            intent.setData(uri);
            // Setting the package restricts which app Android may resolve the intent to, so it
            // goes to the Play Store app and not to any ACTION_VIEW handler such as a browser.
            intent.setPackage("com.android.vending");
            ServiceLocator12.getService(ILiveHostSandbox.class)
                    .appendDataFlowId(intent, 1207965953);
            // The button's Context is used both for the monitor report and for the launch.
            Context context = actionButton.getContext();
            RouterPageMonitor.INSTANCE.getDispatcher()
                    .dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            // The router monitor dispatch and beforeStartActivity both run on the finished intent
            // before it is started.
            IntentHelper.beforeStartActivity(intent, context);
            TextUtils6.startActivity(context, intent,
                    new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGt0vG73AbNVy2iGg2X3mURr+qjfm2Fn2fZeAhdOBpiAMJ1PIRey6W5u9lENhXYRGaX48u2Fv1whnURdrfNYc6YsKrpsKe88A2Nhq8oh8xzouGrTDWu0T5kV", null));
        }
    }
}
