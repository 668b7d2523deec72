/*
 * Opens a verification web view from the KYB fragment. It reads the page params, the opt-in step
 * list, skipFormSetup and verificationLevel from the view model, then builds an opt_in_result
 * schema carrying those values and two completion flags. The whole schema is URL-encoded and
 * passed as redirect_schema of the web view path. After a "verify" click is reported, that path
 * goes to the action handler service. The step list is serialized with OptinNavigator's shared
 * Gson through GsonProtectorUtils.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingKYBFragment;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KybOptInResultAction extends LambdaBase implements Function0 {
    public final PcsOnboardingKYBFragment fragment;

    public KybOptInResultAction(PcsOnboardingKYBFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Gson gson = OptinNavigator.gson;
        PcsServicePlusOptinPageParams pageParams = this.fragment.getViewModel().getPageParams();
        List<SMBOptInStep> list = ((PcsOnboardingVmState) this.fragment.getViewModel().getState()).optInSteps;
        boolean skipFormSetup = this.fragment.getViewModel().skipFormSetup;
        int level = this.fragment.getViewModel().verificationLevel;
        PcsOnboardingKYBFragment pcsOnboardingKYBFragment = this.fragment;
        boolean kycComplete = true;
        // A level of 1 means the business (KYB) check is done, a level of 0 the personal (KYC) check
        boolean kybComplete = level + 1 == 2;
        // This test is true only for level 0. So level 0 gives kycComplete true and kybComplete
        // false, level 1 gives the reverse, and any other level, such as 2, leaves both false.
        if (pcsOnboardingKYBFragment.getViewModel().verificationLevel + 1 != 1) {
            kycComplete = false;
        }
        String encodedResultSchema = "";
        // The steps are URL-encoded here, and the whole result schema is encoded again below, so
        // inside the final path the step JSON ends up encoded twice.
        String stepsJson = GsonProtectorUtils.toJson(OptinNavigator.gson, list);
        String encodedSteps = "";
        try {
            // If encoding throws, encodedSteps keeps its initial value and the schema is still
            // built and opened.
            encodedSteps = URLEncoder.encode(stepsJson, "UTF-8");
        } catch (Exception e) {
        }
        StringBuilder newBuilder = new StringBuilder();
        newBuilder.append("sslocal://webcast_pcs/opt_in_result?");
        newBuilder.append("show_entrance=");
        newBuilder.append(pageParams.getShowEntrance());
        newBuilder.append("&");
        newBuilder.append("anchor_id=");
        newBuilder.append(pageParams.getAnchorId());
        newBuilder.append("&");
        newBuilder.append("identity_type=enterprise&");
        newBuilder.append("opt_in_steps=");
        newBuilder.append(encodedSteps);
        newBuilder.append("&");
        newBuilder.append("skip_form_setup=");
        newBuilder.append(skipFormSetup);
        newBuilder.append("&");
        newBuilder.append("need_pop_to_root=false&");
        newBuilder.append("is_kyb_complete=");
        newBuilder.append(kybComplete);
        newBuilder.append("&");
        newBuilder.append("is_kyc_complete=");
        newBuilder.append(kycComplete);
        String resultSchema = newBuilder.toString();
        try {
            // Encoding the full schema lets it travel as a single redirect_schema value inside the
            // web view's url parameter; on failure the initial value is used instead.
            encodedResultSchema = URLEncoder.encode(resultSchema, "UTF-8");
        } catch (Exception e) {
        }
        PcsOnboardingKYBFragment pcsOnboardingKYBFragment2 = this.fragment;
        pcsOnboardingKYBFragment2.reportClick("verify");
        gson = OptinNavigator.gson;
        String showEntrance = pcsOnboardingKYBFragment2.getViewModel().getPageParams().getShowEntrance();
        // The inner page address is already percent-encoded because it is itself the url
        // parameter. The show entrance is inserted raw as enter_from, and the encoded result
        // schema becomes redirect_schema.
        String verifySchema = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("aweme://webview?url=https%3A%2F%2Fapi.service.example%2Fverify%3Fscenario%3D2%26bid%3Dotrade_verification_h5%26enter_from%3D")
                .append(showEntrance).append("%26business_line%3D2%26redirect_schema%3D").append(encodedResultSchema)
                .append("%26_pia_%3D1%26hide_nav_bar%3D1&force_theme_style=light"));
        // Without an app context, the "verify" click is still reported but no page opens.
        Context context = AppThreadUtils.getAppContext();
        if (context != null) {
            ServiceLocator26.getService(IActionHandlerService.class).handle(context, verifySchema);
        }
        return Unit.INSTANCE;
    }
}
