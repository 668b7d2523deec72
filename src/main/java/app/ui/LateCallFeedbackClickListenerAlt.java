/*
 * Pgc variant of the late-call feedback button handler. prepareFeedback runs first, then the URL
 * built from the LiveSubscribeLynxFeedbackUrl setting is opened with the button's context, and
 * finally a popup click event is logged. The fragment supplies only the event parameters.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxFeedbackUrl;

import java.util.Map;

public final class LateCallFeedbackClickListenerAlt implements View.OnClickListener {
    public final LoadingIconButton button;
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public LateCallFeedbackClickListenerAlt(LoadingIconButton loadingIconButton, SubPackageRenewalSpecialStatusFragment subPackageRenewalSpecialStatusFragment) {
        this.button = loadingIconButton;
        this.fragment = subPackageRenewalSpecialStatusFragment;
    }

    @Override
    public final void onClick(View view) {
        UrlBuilder3 urlBuilder3 = new UrlBuilder3(LiveSubscribeLynxFeedbackUrl.INSTANCE.getValue());
        ServiceLocator26.get(ISubscribeService.class).prepareFeedback();
        // Uses the view's context, so there is no null check for a detached fragment as there is
        // in the callback variants.
        Context context = this.button.getContext();
        String value = urlBuilder3.build();
        SubscribeRouter.openUrl(context, value, null);
        // The pgc fragment's eventParams map is the sole source of event parameters.
        Map<String, String> map = this.fragment.eventParams;
        EventLogBuilder event = LiveEventFactory.create("livesdk_late_call_subscirbe_popup_click");
        event.putParams(map);
        event.send();
    }
}
