/*
 * Opens the feedback page from the pgc late-call renewal status fragment, then logs a popup click
 * event. The URL is built by UrlBuilder3 from the LiveSubscribeLynxFeedbackUrl setting, and
 * prepareFeedback is called on the subscribe service just before navigating.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxFeedbackUrl;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LateCallFeedbackActionAlt extends LambdaBase implements Function0<Unit> {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public LateCallFeedbackActionAlt(SubPackageRenewalSpecialStatusFragment subPackageRenewalSpecialStatusFragment) {
        super(0);
        this.fragment = subPackageRenewalSpecialStatusFragment;
    }

    @Override
    public final Unit invoke() {
        UrlBuilder3 urlBuilder3 = new UrlBuilder3(LiveSubscribeLynxFeedbackUrl.INSTANCE.getValue());
        Context context = this.fragment.getContext();
        // A null context means the fragment is detached. Then prepareFeedback and navigation are
        // skipped, but the click event is still logged.
        if (context != null) {
            ServiceLocator26.get(ISubscribeService.class).prepareFeedback();
            String value = urlBuilder3.build();
            SubscribeRouter.openUrl(context, value, null);
        }
        // This fragment type exposes its report map as eventParams. That map supplies every event
        // parameter.
        Map<String, String> map = this.fragment.eventParams;
        EventLogBuilder event = LiveEventFactory.create("livesdk_late_call_subscirbe_popup_click");
        event.putParams(map);
        event.send();
        return Unit.INSTANCE;
    }
}
