/*
 * Runs only when the form fragment's formReady flag is true; otherwise it returns without any
 * effect. It builds a half-screen page path from the fragment's skuId and the page's show
 * entrance, reports a "set" click, and records the path's hash. It then opens a path built the
 * same way through the action handler service.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingFormFragment;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the lead-form creation half-screen page once the form fragment is ready,
 * recording the redirect before handing it to {@link IActionHandlerService}.
 */
public final class FormLeadCreationOpener extends LambdaBase implements Function0 {

    public final PcsOnboardingFormFragment fragment;

    public FormLeadCreationOpener(PcsOnboardingFormFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PcsOnboardingFormFragment formFragment = fragment;
        if (formFragment.formReady) {
            String showEntrance = formFragment.getViewModel().getPageParams().getShowEntrance();
            Gson gson = OptinNavigator.gson;
            // For skuId 42 and entrance "profile", the path ends with
            // sku_id=42&is_onboarding=1&show_entrance=profile; the entrance is appended as is.
            long skuId = fragment.skuId;
            String redirectPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("aweme://roma_redirect/?spark_page=smb_lead_form_creation_halfscreen&is_from_opt_in=1&sku_id=")
                    .append(skuId).append("&is_onboarding=1&show_entrance=").append(showEntrance));

            PcsOnboardingFormFragment pcsonboardingformfragment1 = fragment;
            pcsonboardingformfragment1.reportClick("set");
            // The record key is the path's String.hashCode, paired with the show entrance and an
            // empty map; the path opened below is built from the same skuId and entrance.
            pcsonboardingformfragment1.redirectRecorder.record(redirectPath.hashCode(), showEntrance, MapUtilsKt.emptyMap());

            long skuId2 = fragment.skuId;
            String openerPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("aweme://roma_redirect/?spark_page=smb_lead_form_creation_halfscreen&is_from_opt_in=1&sku_id=")
                    .append(skuId2).append("&is_onboarding=1&show_entrance=").append(showEntrance));

            // Without an app context, the click and the record have already happened but no page
            // is opened.
            Context context = AppThreadUtils.getAppContext();
            if (context != null) {
                ServiceLocator26.getService(IActionHandlerService.class).handle(context, openerPath);
            }
        }
        return Unit.INSTANCE;
    }
}
