/*
 * Decides where the onboarding front screen goes next, based on the qualification response held in
 * the front view model's state. It checks the opt-in status first: status 5 moves to another
 * destination in the navigation graph, and status 1 opens the management page. Status 4 or a
 * revoked response opens the industry block page, and both close the onboarding and send a page
 * event. Otherwise it branches on the qualification and industry-label flags to continue the flow,
 * open an industry-selection or not-qualified page, or run an exit path. Only this last group
 * reports ad events where qualified and records a "join" decision. Returns Unit so it can be used
 * as a Kotlin Function0 callback.
 */
package app.ui;

import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.SMBOptInQualificationInfo;
import webcast.api.sub.SMBOptInQualificationResponse;

/**
 * Keeps the fragment it acts for and reads the view model state again on each invoke, so repeated
 * calls see the latest response.
 */
public final class OnboardingFrontClickAction extends LambdaBase implements Function0 {
    public final PcsOnboardingFrontFragment fragment;

    public OnboardingFrontClickAction(PcsOnboardingFrontFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The state is cast to QualificationHolder. A missing response is replaced by a fresh
        // ResponseData, so the field reads below need no null checks.
        QualificationHolder holder = (QualificationHolder) fragment.getFrontViewModel().getState();
        SMBOptInQualificationResponse.ResponseData data = holder.responseData;
        if (data == null) {
            data = new SMBOptInQualificationResponse.ResponseData();
        }

        // The order of the checks matters. Statuses 5, 1 and 4 win over the revocation check, and
        // the qualification logic runs only when none of them match. Status 5 only navigates: it
        // neither closes the onboarding nor sends an event.
        int status = data.servicePlusOptInStatus;
        if (status == 5) {
            NavHostFragment.findNavController(fragment).navigate(com.ss.android.ugc.tiktok.lite.R.id.v1, null, null);
        } else if (status == 1) {
            Gson gson = OptinNavigator.GSON;
            OptinNavigator.openManagementPage(fragment.getFrontViewModel().getPageParams());
            fragment.closeOnboarding();
            fragment.sendEvent("service_plus_management_page");
        } else if (status == 4) {
            Gson gson = OptinNavigator.GSON;
            OptinNavigator.openIndustryBlock(fragment.getFrontViewModel().getPageParams());
            fragment.closeOnboarding();
            fragment.sendEvent("service_plus_block_industry_page");
        } else if (fragment.isRevoked(data)) {
            Gson gson = OptinNavigator.GSON;
            OptinNavigator.openIndustryBlock(fragment.getFrontViewModel().getPageParams());
            fragment.closeOnboarding();
            fragment.sendEvent("service_plus_block_industry_page");
        } else {
            Logger20.log(StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder()
                    .append("Front qualification=").append(data.qualification)
                    .append(" hasValidatedIndustryLabel=").append(data.hasValidatedIndustryLabel)));

            // A qualified response with a validated industry label advances the fragment to its
            // next step. A qualified response without one opens the industry selection page
            // instead. The ad event below is reported in both cases.
            if (data.qualification) {
                boolean isValidated = data.hasValidatedIndustryLabel;
                if (isValidated) {
                    fragment.goToNextStep();
                } else {
                    // getContext is null once the fragment is detached. In that case no page
                    // opens, but the ad report and the "join" tracking further down still run.
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        Gson gson = OptinNavigator.GSON;
                        PcsServicePlusOptinPageParams params = fragment.getFrontViewModel().getPageParams();

                        StringBuilder sb2 = StringBuilderUtils.newStringBuilder();

                        // ad_ttclid falls back to "" when the extra map or the key is missing, and
                        // is then handed to TtclidUrlAppender for the URL setting to use.
                        HashMap<String, String> extra = params.getExtra();
                        String adTtclid = null;
                        if (extra != null) {
                            adTtclid = extra.get("ad_ttclid");
                        }
                        if (adTtclid == null) {
                            adTtclid = "";
                        }

                        SubscribeUpsellLynxUrlSetting setting = SubscribeUpsellLynxUrlSetting.INSTANCE;

                        // Each nullable page parameter is turned into "" before being passed to
                        // getSmbIndustrySelection.
                        String showEntrance = params.getShowEntrance();
                        String arg2 = (showEntrance == null) ? "" : showEntrance;

                        String anchorId = params.getAnchorId();
                        String arg3 = (anchorId == null) ? "" : anchorId;

                        String anchorId2 = params.getAnchorId();
                        String arg4 = (anchorId2 == null) ? "" : anchorId2;

                        String pcsTrackContext = params.getPcsTrackContext();
                        String arg6 = (pcsTrackContext == null) ? "" : pcsTrackContext;

                        TtclidUrlAppender appender = new TtclidUrlAppender(adTtclid);
                        // The appended suffix starts with "&", so it relies on the URL returned by
                        // the setting already having a query part.
                        String url = StringBuilderUtils.toText(sb2
                                .append(setting.getSmbIndustrySelection(arg2, arg3, arg4, true, true, arg6, appender))
                                .append("&force_theme_style=light"));

                        IHybridContainerService hybrid = ServiceLocator12.get(IHybridContainerService.class);
                        WebViewLoader.load(hybrid, ctx, url);
                    }
                }

                // ad_token and ad_params each default to "" when the extra map or the key is
                // missing. Example: extra {ad_token=abc} reports ("abc", "").
                HashMap<String, String> adExtra = fragment.getFrontViewModel().getPageParams().getExtra();
                String adToken = adExtra == null ? null : adExtra.get("ad_token");
                String adTokenStr = adToken == null ? "" : adToken;
                String adParams = adExtra == null ? null : adExtra.get("ad_params");
                String adParamsStr = adParams != null ? adParams : "";

                Task6.execute(new AdsEventReportTask<>(adTokenStr, adParamsStr));
            } else {
                Gson gson = OptinNavigator.GSON;
                PcsServicePlusOptinPageParams params2 = fragment.getFrontViewModel().getPageParams();

                // The not-qualified route decides by the type of the first qualification info. The
                // type is 0 when the list is null or has no first entry. Example: type 4 runs the
                // exit action and opens the URL built from the page params, while type 0 or 3
                // opens the not-qualified sheet.
                OnboardingExitAction onDone = new OnboardingExitAction(fragment);

                List<SMBOptInQualificationInfo> infos = data.qualificationInfo;
                SMBOptInQualificationInfo first;
                int type;
                if (infos != null && (first = ListUtils10.firstQualificationInfo(infos)) != null) {
                    type = first.type;
                } else {
                    type = 0;
                }

                // Both routes here use the app-wide context from AppContextHolder rather than the
                // fragment's own context.
                Context ctx2 = AppContextHolder.getContext();
                if (type > 3) {
                    onDone.invoke();
                    String url2 = OptinNavigator.toUrl(params2);
                    IActionHandlerService actionHandler = ServiceLocator12.get(IActionHandlerService.class);
                    actionHandler.handle(ctx2, url2);
                } else {
                    SubscribeUpsellLynxUrlSetting setting2 = SubscribeUpsellLynxUrlSetting.INSTANCE;

                    String userId = null;
                    UserHolder user = UserService.getInstance().user();
                    if (user != null) {
                        // The current user id is passed as a decimal string, or as null when
                        // UserService has no user.
                        userId = Long.valueOf(user.getCurrentUserId()).toString();
                    }

                    String schema = setting2.getSMBOptInNotQualifiedSheet("serviceplus", "service_plus", userId);
                    IActionHandlerService actionHandler2 = ServiceLocator12.get(IActionHandlerService.class);
                    actionHandler2.handle(ctx2, schema);
                }
            }

            // The "join" decision is recorded for every qualification outcome, even when no page
            // was opened, but not for the status or revocation routes above.
            fragment.trackDecision("join");
        }

        return Unit.INSTANCE;
    }
}
