/*
 * Reacts to an opt-in qualification response for the opt-in content assem: the second argument is
 * the response data and the third a load status. Routes are tried in order. Status 1 runs the
 * dismiss and then the action callbacks and reports the management page. Status 4, a revoke reason
 * of 2 or 3, or an industry cooldown opens the industry block URL, runs the action and reports the
 * block page. Otherwise, with data present and only on LOAD_SUCCESS, it shows the container,
 * tracks an exposure event, emits a performance bundle, and builds and preloads a preload config
 * with user ids and page providers.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.UpsellRevokeInfo;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinContentAssem;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.SMBOptInQualificationInfo;
import webcast.api.sub.SMBOptInQualificationResponse;

/**
 * getSource on the assem is called again at each step and may return null, so every use is
 * null-guarded.
 */
public final class OptinResponseHandler extends LambdaBase implements ThreeArgFunction {
    public final PcsServicePlusOptinContentAssem contentAssem;

    public OptinResponseHandler(PcsServicePlusOptinContentAssem assem) {
        super(3);
        contentAssem = assem;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object loadStatus) {
        SMBOptInQualificationResponse.ResponseData data = (SMBOptInQualificationResponse.ResponseData) p2;
        // Example: status 4 makes shouldBlock true. Status 1 is handled first and returns, so the
        // two routes never both run.
        boolean shouldBlock = data != null && data.servicePlusOptInStatus == 4;

        // Status 1 calls the dismiss callback before the action callback, each only when present.
        // No URL is opened and no tracking beyond the page event happens.
        if (data != null && data.servicePlusOptInStatus == 1) {
            OptinPageState source = contentAssem.getSource();
            if (source != null) {
                Function0<Unit> dismiss = source.onDismiss;
                if (dismiss != null) {
                    dismiss.invoke();
                }
            }
            OptinPageState s = contentAssem.getSource();
            if (s != null) {
                Function0<Unit> action = s.onAction;
                if (action != null) {
                    action.invoke();
                }
            }
            contentAssem.reportEvent("service_plus_management_page");
            return Unit.INSTANCE;
        }

        if (shouldBlock) {

            PcsServicePlusOptinContentAssem assem = contentAssem;

            String url = assem.getOptinViewModel().buildIndustryBlockUrl();

            // With no context the block URL is not opened, but the action still runs and the event
            // is still reported.
            Context context = assem.getContext();
            if (context != null) {
                ServiceLocator12.get(IActionHandlerService.class).handle(context, url);
            }

            OptinPageState s2 = contentAssem.getSource();
            if (s2 != null) {
                Function0<Unit> action = s2.onAction;
                if (action != null) {
                    action.invoke();
                }
            }

            contentAssem.reportEvent("service_plus_block_industry_page");
            return Unit.INSTANCE;
        }


        // revokeReason stays null when data or its revokeInfo is missing. Otherwise it is matched
        // against reasons 2 and 3.
        List list = ListUtils9.listOf(new Integer[]{2, 3});
        UpsellRevokeInfo revokeInfo;
        Integer revokeReason = null;
        if (data != null && (revokeInfo = data.revokeInfo) != null) {

            revokeReason = revokeInfo.revokeReason;
        }

        // A revoked opt-in or an industry cooldown both lead to the industry block page
        if (ListUtils10.contains(list, revokeReason) || (data != null && data.inBlockIndustryCoolingDown)) {

            PcsServicePlusOptinContentAssem assem = contentAssem;

            String url = assem.getOptinViewModel().buildIndustryBlockUrl();

            Context context = assem.getContext();
            if (context != null) {
                ServiceLocator12.get(IActionHandlerService.class).handle(context, url);
            }

            OptinPageState s2 = contentAssem.getSource();
            if (s2 != null) {
                Function0<Unit> action = s2.onAction;
                if (action != null) {
                    action.invoke();
                }
            }

            contentAssem.reportEvent("service_plus_block_industry_page");
            return Unit.INSTANCE;
        }

        // Null data stops here, after the block checks, and returns without showing or tracking
        // anything.
        if (data == null) {
            return Unit.INSTANCE;
        }

        // Any load status other than the LOAD_SUCCESS constant returns without showing the
        // container, tracking or preloading.
        if (loadStatus == LoadStatus.LOAD_SUCCESS) {
            ViewGroup root = contentAssem.container;
            if (root != null) {
                ViewUtils.setVisible(root);
            }

            // The anchor id, show entrance and track context are each read from the current source
            // and are null when the source or its params are missing.
            OptinPageState source3 = contentAssem.getSource();
            PcsServicePlusOptinPageParams params = source3 != null ? source3.params : null;
            String anchorId = params != null ? params.getAnchorId() : null;

            OptinPageState s3 = contentAssem.getSource();
            String showEntrance = (s3 != null && (params = s3.params) != null) ? params.getShowEntrance() : null;

            boolean qualification = data.qualification;
            // type is null when there is no first qualification info.
            SMBOptInQualificationInfo info = ListUtils10.firstQualificationInfo(data.qualificationInfo);
            Integer type = info != null ? Integer.valueOf(info.type) : null;

            OptinPageState s4 = contentAssem.getSource();
            String tc = (s4 != null && s4.params != null) ? s4.params.getPcsTrackContext() : null;

            // Latency is added only for a positive click timestamp. Example: a click at 1000 with
            // the current time at 1500 stores "500".
            LinkedHashMap extra = new LinkedHashMap();
            OptinPageState s5 = contentAssem.getSource();
            if (s5 != null && s5.params != null) {
                long l1 = s5.params.getClickGoLiveBtnTimeStamp();
                if (l1 > 0L) {
                    extra.put("show_latency_from_go_live_click", String.valueOf(System.currentTimeMillis() - l1));
                }
            }
            // The third argument is true here, whereas the bottom click handler passes false.
            ServicePlusTracker.track(anchorId, showEntrance, true, qualification, type, tc, extra);
            HostService reporterHost = (HostService) PerfLazyHolder.reporterProvider.getValue();
            // The bundle pairs the view model's sourceId with is_saf and launch_duration from the
            // params extra, each null when the source or params are missing.
            int sid = contentAssem.getOptinViewModel().sourceId;

            Pair[] pairs = new Pair[2];
            OptinPageState s6 = contentAssem.getSource();
            pairs[0] = new Pair<>("is_saf", (s6 != null && s6.params != null) ? s6.params.getExtra().get("is_saf") : null);
            OptinPageState s7 = contentAssem.getSource();
            pairs[1] = new Pair<>("launch_duration", (s7 != null && s7.params != null) ? s7.params.getExtra().get("launch_duration") : null);
            Map stringMap = MapUtils5.mutableMapOf(pairs);

            StringMapBundle keyValuePair = new StringMapBundle(sid, stringMap);
            reporterHost.emit(keyValuePair);

            PcsServicePlusOptinContentAssem assem = contentAssem;

            // The map carries user_id and sec_user_id, each "" when there is no user, current user
            // or sec uid.
            LinkedHashMap question = new LinkedHashMap();


            String uid;
            UserHolder user2 = UserService.getInstance().user();
            if (user2 != null) {

                long id = user2.getCurrentUserId();
                uid = Long.valueOf(id).toString();
            } else {
                uid = null;
            }
            String str = uid != null ? uid : "";
            question.put("user_id", str);

            String secUid;
            UserHolder user3 = UserService.getInstance().user();
            if (user3 != null) {
                Author2 user = user3.getCurrentUser();
                if (user != null) {
                    secUid = user.getSecUid();
                } else {
                    secUid = null;
                }
            } else {
                secUid = null;
            }
            String sec = secUid != null ? secUid : "";
            question.put("sec_user_id", sec);

            Map diagnostics = MapUtils5.emptyMap();
            assem.getContext();
            // The same question map fills both of the first two constructor slots, with an empty
            // diagnostics map. The config is stored on assem.disposable before its fields are set.
            ServicePlusOptInPreloadConfig preloadConfig = new ServicePlusOptInPreloadConfig(question, question, diagnostics);
            assem.disposable = preloadConfig;

            // The response data copied into the config comes from the view model's OptInState, not
            // from the response argument.
            SMBOptInQualificationResponse.ResponseData responseData = ((OptInState) assem.getOptinViewModel().getState()).responseData;
            OptinPageUrlProvider optinPageUrlProvider = new OptinPageUrlProvider(assem);
            OptinPageNameProvider optinPageNameProvider = new OptinPageNameProvider(assem);

            preloadConfig.responseData = responseData;


            preloadConfig.industryListSchema = optinPageUrlProvider;

            preloadConfig.optInSchema = optinPageNameProvider;

            // Preloading reads the config back from assem.disposable and runs only when it is
            // non-null.
            ServicePlusOptInPreloadConfig config = assem.disposable;
            if (config != null) {
                PreloadEngine2.preload(config);
            }
        }

        return Unit.INSTANCE;
    }
}
