/*
 * Handles three click actions selected by listenerId. Ids 0 and 2 open the URL held in url from a
 * popup's activity, increment a click counter in the popup's Keva store, log a click event with
 * current_page set to profile_page, and dismiss the FloatingNoticeBuilder held in callback. They
 * differ only in popup type, counter key and event name. Id 1 gathers logging data from a POI
 * detail header and its optional hierarchy data, then opens the //poi/map route for the POI id
 * held in url. Each handler casts target and callback to its own types.
 */
package Y;

import app.ui.ParamsBuilder;
import app.ui.PoiCollectState;
import app.ui.ServiceLocator16;
import app.ui.FloatingNoticeBuilder;
import app.ui.WeeklyReportProfilePopup;
import app.ui.TrafficIncentivePopup;
import app.ui.PoiLogReporter;
import app.ui.PoiVideoDetailHierarchyData;
import app.ui.PoiDetailContentHeaderHierarchyDataV3;
import app.ui.PoiDetailParams2;
import app.ui.PoiAnchorBasicData;
import app.ui.PoiClickEvent;
import app.ui.BtmTokenHelper;
import app.ui.ReflectionFactoryHolder;
import app.ui.EventTracker43;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.keva.Keva;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderBaseAssemV3;
import com.ss.android.ugc.aweme.poi.map.LocationDetailMobParam;

import java.util.Map;

public class ACListenerS57S1200000_22 implements View.OnClickListener {
    public final int listenerId;
    public Object target;
    /**
     * Holds a route URL for ids 0 and 2, but the POI id for id 1.
     */
    public String url;
    /**
     * A FloatingNoticeBuilder for ids 0 and 2, and a PoiVideoDetailHierarchyData, possibly null,
     * for id 1.
     */
    public Object callback;

    public ACListenerS57S1200000_22(Object target, String url, Object callback, int listenerId) {
        this.listenerId = listenerId;
        this.target = target;
        this.url = url;
        this.callback = callback;
    }

    public static final void onClickTrafficIncentive(ACListenerS57S1200000_22 listener, View view) {
        // The route opens first, the counter and event follow, and the notice is dismissed last.
        SmartRouter.buildRoute(((TrafficIncentivePopup) listener.target).activity, listener.url).open();
        Keva keva = ((TrafficIncentivePopup) listener.target).settingsStore;
        // Read, increment and store with a default of 0: the first click stores 1, the next stores
        // 2.
        keva.storeInt("traffic_incentives_learn_more", keva.getInt("traffic_incentives_learn_more", 0) + 1);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("current_page", "profile_page");
        EventTracker43.trackEventAll("traffic_incentive_activity_notice_click", paramsBuilder.params);
        ((FloatingNoticeBuilder) listener.callback).dismiss();
    }

    public static final void onClickPoiAddress(ACListenerS57S1200000_22 listener, View view) {
        PoiAnchorBasicData anchorData;
        String entranceEnterMethod;
        String initialEnterMethod;
        String pageData;
        String fromPage;
        String groupId;
        String previousPage;
        Map<String, String> extraLogParams;
        String anchorInteractMethod;
        String initialEnterFrom;
        PoiVideoDetailHierarchyData hierarchyData;
        PoiDetailContentHeaderBaseAssemV3 headerAssem = (PoiDetailContentHeaderBaseAssemV3) listener.target;
        String poiId = listener.url;
        // The collected flag is read up front from the collect view model's state and later passed
        // to the map route as is_collected.
        boolean isCollected = ((PoiCollectState) headerAssem.collectVMLazy.getValue().getState()).isCollected;
        PoiVideoDetailHierarchyData detailData = (PoiVideoDetailHierarchyData) listener.callback;
        PageFinder via = PageFinder.via(view);
        // The source token comes from the page found through the clicked view and is passed on as
        // source_btm_token.
        String jumpSourceToken = BtmTokenHelper.getJumpSourceToken("c74061.d38819", via, null);
        Context context = headerAssem.getHostContext();
        // Nothing is opened without a host context; every later step, including both reporter
        // lookups, happens inside this branch.
        if (context != null) {
            PoiLogReporter logReporter = (PoiLogReporter) ServiceLocator16.resolve(headerAssem, ReflectionFactoryHolder.createKClass(PoiLogReporter.class), null);
            // A missing reporter leaves params null, which in turn makes the anchor interact
            // method and initial enter-from null.
            PoiDetailParams2 params = logReporter != null ? logReporter.getParams() : null;
            // With no hierarchy data, every field normally taken from it becomes null instead of
            // failing, and the mob param is still built.
            if (detailData != null) {
                anchorData = detailData.anchorData;
                entranceEnterMethod = detailData.entranceEnterMethod;
                initialEnterMethod = detailData.initialEnterMethod;
                pageData = detailData.pageData;
                fromPage = detailData.fromPage;
                groupId = detailData.groupId;
                previousPage = detailData.previousPage;
                extraLogParams = detailData.extraLogParams;
            } else {
                anchorData = null;
                entranceEnterMethod = null;
                initialEnterMethod = null;
                pageData = null;
                fromPage = null;
                groupId = null;
                previousPage = null;
                extraLogParams = null;
            }
            PoiDetailContentHeaderHierarchyDataV3 headerData = headerAssem.getHeaderData();
            Boolean inSheetMode = null;
            // inSheetMode stays null unless both the header data and its hierarchy data exist.
            if (headerData != null && (hierarchyData = headerData.hierarchyData) != null) {
                inSheetMode = hierarchyData.inSheetMode;
            }
            if (params != null) {
                anchorInteractMethod = params.getAnchorInteractMethod();
                initialEnterFrom = params.getInitialEnterFrom();
            } else {
                anchorInteractMethod = null;
                initialEnterFrom = null;
            }
            // Arguments are positional, so their order must follow the LocationDetailMobParam
            // constructor; the click source is fixed as click_address.
            LocationDetailMobParam mobParam = new LocationDetailMobParam(anchorData, "click_address", entranceEnterMethod, initialEnterMethod, pageData, fromPage, groupId, previousPage, extraLogParams, inSheetMode, anchorInteractMethod, initialEnterFrom);
            PoiLogReporter collectLogReporter = (PoiLogReporter) ServiceLocator16.resolve(headerAssem, ReflectionFactoryHolder.createKClass(PoiLogReporter.class), null);
            // The reporter is resolved a second time; if it is missing, poi_collect_mob_data is
            // passed as null.
            PoiClickEvent collectMobData = collectLogReporter != null ? collectLogReporter.buildCollectMobData(false, null, null, null) : null;
            // All six params are set on the route before open, including any that are null.
            SmartRoute buildRoute = SmartRouter.buildRoute(context, "//poi/map");
            buildRoute.withParam("poi_id", poiId);
            buildRoute.withParam("enter_from", headerAssem.enterFrom);
            buildRoute.withParam("is_collected", isCollected);
            buildRoute.withParam("mob_param", mobParam);
            buildRoute.withParam("poi_collect_mob_data", collectMobData);
            buildRoute.withParam("source_btm_token", jumpSourceToken);
            buildRoute.open();
        }
    }

    public static final void onClickWeeklyReport(ACListenerS57S1200000_22 listener, View view) {
        SmartRouter.buildRoute(((WeeklyReportProfilePopup) listener.target).activity, listener.url).open();
        Keva keva = ((WeeklyReportProfilePopup) listener.target).settingsStore;
        keva.storeInt("weekly_report_learn_more", keva.getInt("weekly_report_learn_more", 0) + 1);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("current_page", "profile_page");
        EventTracker43.trackEventAll("traffic_incentive_strategy_notice_click", paramsBuilder.params);
        ((FloatingNoticeBuilder) listener.callback).dismiss();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is the traffic-incentive popup, 1 the POI address and 2 the weekly report; other ids
        // do nothing.
        switch (this.listenerId) {
            case 0:
                ACListenerS57S1200000_22.onClickTrafficIncentive((ACListenerS57S1200000_22) this, view);
                return;
            case 1:
                ACListenerS57S1200000_22.onClickPoiAddress((ACListenerS57S1200000_22) this, view);
                return;
            case 2:
                ACListenerS57S1200000_22.onClickWeeklyReport((ACListenerS57S1200000_22) this, view);
                return;
            default:
                return;
        }
    }
}
