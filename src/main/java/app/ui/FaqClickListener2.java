/*
 * On click, builds a FAQ address from the subscription FAQ setting and the optin page parameters,
 * then opens it in a hybrid container. The show entrance and the anchor id come from the
 * navigation assem's current source state. Each falls back to an empty string when the state, its
 * page params or the value is null. Nothing opens when the assem has no context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinNavigationAssem;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQMap;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;

public final class FaqClickListener2 implements View.OnClickListener {
    public final PcsServicePlusOptinNavigationAssem navigationAssem;

    public FaqClickListener2(PcsServicePlusOptinNavigationAssem navigationAssem) {
        this.navigationAssem = navigationAssem;
    }

    @Override
    public final void onClick(View view) {
        LiveSubscriptionFAQMap faqMap = LiveSubscriptionFAQSetting.INSTANCE.getValue();
        OptinNavigationState state = this.navigationAssem.getSource();
        PcsServicePlusOptinPageParams params;
        String showEntrance;
        if (state == null || (params = state.pageParams) == null || (showEntrance = params.getShowEntrance()) == null) {
            showEntrance = "";
        }
        // The anchor id is read a second time for another FAQ argument, so both arguments receive
        // the same value unless the source changes in between.
        OptinNavigationState state1 = this.navigationAssem.getSource();
        PcsServicePlusOptinPageParams params1;
        String anchorId;
        if (state1 == null || (params1 = state1.pageParams) == null || (anchorId = params1.getAnchorId()) == null) {
            anchorId = "";
        }
        OptinNavigationState state2 = this.navigationAssem.getSource();
        PcsServicePlusOptinPageParams params2;
        String anchorId1;
        if (state2 == null || (params2 = state2.pageParams) == null || (anchorId1 = params2.getAnchorId()) == null) {
            anchorId1 = "";
        }
        // The remaining arguments are fixed: false, the service_term_page label, false and true.
        String faq = faqMap.getSmbOptinFaq(showEntrance, anchorId, anchorId1, false, "service_term_page", false, true);
        Context context = this.navigationAssem.getContext();
        if (context != null) {
            HybridOpener.openUrl(ServiceLocator26.get(IHybridContainerService.class), context, faq);
        }
    }
}
