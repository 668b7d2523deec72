/*
 * Handles clicks on the opt-in bottom button through DebouncedClickListener, constructed with an
 * interval of 300. Each click posts a RefreshEvent and reads the qualification response from the
 * opt-in view model. A qualified user gets the opt-in service page or the industry selection page
 * in a hybrid web view, plus an ad event report. An unqualified user whose first qualification
 * type is above 3 runs the page action and opens the industry block URL; any other unqualified
 * user opens the not-qualified sheet. Every click with a non-null view ends with a tracking call
 * carrying decision_time_cost.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinBottomAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.viewmodel.PcsServicePlusOptinVM;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import webcast.api.sub.SMBOptInQualificationInfo;
import webcast.api.sub.SMBOptInQualificationResponse;

public final class PcsOptinBottomClickHandler extends DebouncedClickListener {
    public final PcsServicePlusOptinBottomAssem bottomAssem;

    public PcsOptinBottomClickHandler(PcsServicePlusOptinBottomAssem assem) {
        super(300L);
        bottomAssem = assem;
    }

    @Override // app.ui.DebouncedClickListener
    public final void onDebouncedClick(View it) {
        // A null view is ignored entirely: no refresh event, routing or tracking.
        if (it == null) {
            return;
        }
        EventBus3.post(new RefreshEvent());
        AssemVMLazy lazy = bottomAssem.vmLazy;
        DelegatedProperty<Object>[] properties = PcsServicePlusOptinBottomAssem.propertyRefs;
        // The lazy view model's state is cast to OptInState. A null response counts as not
        // qualified.
        SMBOptInQualificationResponse.ResponseData responseData = ((OptInState) lazy.getValue().getState()).responseData;
        boolean passed = responseData != null && responseData.qualification;
        String tc = null;
        if (passed) {
            // A validated industry label opens the opt-in service schema; otherwise the industry
            // selection URL opens. Both use the app-wide context and do nothing when it is null.
            if (responseData.hasValidatedIndustryLabel) {
                String url = bottomAssem.buildOptInServiceSchema();
                Context context = AppContextHolder.getContext();
                if (context != null) {
                    IHybridContainerService service = ServiceLocator12.get(IHybridContainerService.class);
                    WebViewLoader.load(service, context, url);
                }
            } else {
                String url2 = bottomAssem.buildIndustrySelectionUrl();
                Context context2 = AppContextHolder.getContext();
                if (context2 != null) {
                    IHybridContainerService service2 = ServiceLocator12.get(IHybridContainerService.class);
                    WebViewLoader.load(service2, context2, url2);
                }
            }
            OptinPageState source = bottomAssem.getSource();
            PcsServicePlusOptinPageParams params;
            HashMap<String, String> extra;
            String adToken;
            // ad_token and ad_params each fall back to "" when the source, params, extra map or
            // key is missing.
            if (source != null && (params = source.params) != null && (extra = params.getExtra()) != null) {
                adToken = extra.get("ad_token");
            } else {
                adToken = null;
            }
            String adParams = "";
            if (adToken == null) {
                adToken = "";
            }
            OptinPageState source1 = bottomAssem.getSource();
            if (source1 != null) {
                PcsServicePlusOptinPageParams params1 = source1.params;
                if (params1 != null) {
                    HashMap<String, String> extra1 = params1.getExtra();
                    if (extra1 != null) {
                        String value = extra1.get("ad_params");
                        if (value != null) {
                            adParams = value;
                        }
                    }
                }
            }
            Task6.execute(new AdsEventReportTask<>(adToken, adParams));
        } else {
            PcsServicePlusOptinBottomAssem pcsServicePlusOptinBottomAssem = bottomAssem;
            List<SMBOptInQualificationInfo> list;
            SMBOptInQualificationInfo qualificationInfo;
            // Null data, a missing list or no first entry all fall through to the not-qualified
            // sheet. Example: type 4 opens the block URL, while type 3 opens the sheet.
            if (responseData != null && (list = responseData.qualificationInfo) != null
                    && (qualificationInfo = ListUtils10.firstQualificationInfo(list)) != null
                    && qualificationInfo.type > 3) {
                OptinPageState source = pcsServicePlusOptinBottomAssem.getSource();
                if (source != null) {
                    // The page action runs before the block URL is handed to the action handler,
                    // and it is skipped when there is no source.
                    source.onAction.invoke();
                }
                String industryBlockUrl = ((PcsServicePlusOptinVM) pcsServicePlusOptinBottomAssem.vmLazy.getValue()).buildIndustryBlockUrl();
                Context context3 = pcsServicePlusOptinBottomAssem.getContext();
                IActionHandlerService iActionHandlerService = ServiceLocator12.get(IActionHandlerService.class);
                iActionHandlerService.handle(context3, industryBlockUrl);
            } else {
                SubscribeUpsellLynxUrlSetting setting = SubscribeUpsellLynxUrlSetting.INSTANCE;
                UserHolder user = UserService.getInstance().user();
                // The current user id is passed as a string, or as null when UserService has no
                // user.
                String valueOf = user != null ? Long.valueOf(user.getCurrentUserId()).toString() : null;
                String smbOptInNotQualifiedSheet = setting.getSMBOptInNotQualifiedSheet("serviceplus", "service_plus", valueOf);
                Context context4 = pcsServicePlusOptinBottomAssem.getContext();
                IActionHandlerService actionHandler = ServiceLocator12.get(IActionHandlerService.class);
                actionHandler.handle(context4, smbOptInNotQualifiedSheet);
            }
        }
        // Tracking runs after whichever route was taken, and its values are read again from the
        // current source and response.
        OptinPageState source2 = bottomAssem.getSource();
        PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams3;
        String anchorId = (source2 == null || (pcsServicePlusOptinPageParams3 = source2.params) == null) ? null : pcsServicePlusOptinPageParams3.getAnchorId();
        OptinPageState source3 = bottomAssem.getSource();
        PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams4;
        String showEntrance = (source3 == null || (pcsServicePlusOptinPageParams4 = source3.params) == null) ? null : pcsServicePlusOptinPageParams4.getShowEntrance();
        boolean z = responseData != null && responseData.qualification;
        List<SMBOptInQualificationInfo> list2 = responseData != null ? responseData.qualificationInfo : null;
        SMBOptInQualificationInfo qualificationInfo2;
        // The type reported is that of the first qualification info, or null when the list or its
        // first entry is missing.
        Integer valueOf2 = (list2 == null || (qualificationInfo2 = ListUtils10.firstQualificationInfo(list2)) == null) ? null : Integer.valueOf(qualificationInfo2.type);
        OptinPageState source4 = bottomAssem.getSource();
        if (source4 != null) {
            PcsServicePlusOptinPageParams pcsServicePlusOptinPageParams5 = source4.params;
            if (pcsServicePlusOptinPageParams5 != null) {
                tc = pcsServicePlusOptinPageParams5.getPcsTrackContext();
            }
        }
        Pair[] pairArr = new Pair[1];
        long currentTimeMillis = System.currentTimeMillis();
        OptinPageState source5 = bottomAssem.getSource();
        // Decision time is the current time minus the state's startTimeMillis. Example: a start at
        // 10000 and a click at 12500 gives "2500". With no source, 0 is subtracted and the raw
        // current time is reported.
        String decisionTimeCost = String.valueOf(currentTimeMillis - (source5 != null ? source5.startTimeMillis : 0L));
        pairArr[0] = new Pair<>("decision_time_cost", decisionTimeCost);
        // The third argument is false here, while the response handler passes true.
        ServicePlusTracker.track(anchorId, showEntrance, false, z, valueOf2, tc, MapUtils5.mutableMapOf(pairArr));
    }
}
