/*
 * Handles a contact tap on the renewal special status fragment: it builds a URL from the
 * LiveSubscribeLynxFeedbackUrl setting and, if the fragment still has a context, notifies the
 * subscribe service and opens that link. The contact-click event is then logged with the
 * fragment's event params in either case.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxFeedbackUrl;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnHoldContactAction2 extends LambdaBase implements Function0 {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public OnHoldContactAction2(SubPackageRenewalSpecialStatusFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UrlBuilder3 urlBuilder = new UrlBuilder3(LiveSubscribeLynxFeedbackUrl.INSTANCE.getValue());
        Context context = fragment.getContext();
        // Without a context the link cannot open, so the service notification and the navigation
        // are skipped together.
        if (context != null) {
            ServiceLocator26.getService(ISubscribeService.class).onContactClick();
            String s = urlBuilder.build();
            s.toString();
            SubscribeHelper3.openLinkWithParams(context, s, null);
        }

        // Logging sits outside the context check, so a tap on a detached fragment is still
        // recorded.
        Map<String, String> map = fragment.eventParams;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_onhold_subscirbe_popup_contact_click");
        event.putAllParams(map);
        event.send();
        return Unit.INSTANCE;
    }
}
