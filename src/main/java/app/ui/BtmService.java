/*
 * Contract of the BTM service that BtmSDK hands out through getService. It builds report
 * parameters, btm ids and btm chains, creates and removes source btm tokens, tracks page
 * registration and lifecycle callbacks, and exposes helpers such as the monitor, thread executor,
 * launch API and page lifecycle. BtmConfig calls onRegisterPage and onRegisterHybridContainer only
 * after it has stored a registration.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmPageLifecycle;
import com.bytedance.android.btm.api.model.PageFinder;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public interface BtmService extends BcmInitTarget {
    Map<String, Object> createReportParams(
        String pageBtm,
        PageFinder pageFinder,
        Set<? extends ReportParamKey> keys
    );

    Object getCurrentResumedPage();

    /**
     * V1 and V3 overloads; each one returns an event of the same model it receives.
     */
    EventModelV1 addBtmEventParam(EventModelV1 event);

    boolean addBtmBySourceBtmToken(String token, BcmParams params);

    EventModelV3 addBtmEventParam(EventModelV3 event);

    Map<String, Object> generateBtmEventParams(String pageId, int chainDepth, String eventName);

    /**
     * Declared to throw JSONException, so callers must handle a failure while building the chain
     * JSON.
     */
    JSONObject createBtmChain(BtmItem btmStep) throws JSONException;

    boolean enableDeepLinkProcess(String url);

    boolean enableRouterMonitor();

    MonitorReporter7 getMonitor();

    void getPageBtmWithSchemaAsync(String schema, SchemaCallback callback);

    void onLowMemory();

    String createJumpSourceBtmToken(BtmTokenRequest request, boolean check);

    void processEventModel(EventModelV1 event);
    void registerEventChecker(EventChecker checker);
    void registerPageBtmWithSchemaAsync(String schema, Object pageObj, String btm, String flag);
    boolean removeSourceBtmTokenInQueue(String token);
    void setInitTag(String tag);
    void setStartNode(StartNode node);
    void unregisterBtmPageCallback(PageLifecycleListener4 listener);
    void updateBtmPage(Object pageObj, String newBtm);
    void updateHybridPatternSetting(String setting);
    void updateSDKSetting(String setting);

    String createBtmId(BtmItem btmStep);

    boolean removeBcmChainPageId();

    String createExternalEvokeBtmToken(String schema, String pageBtm, BcmParams btmChain);

    String getBcmChainStandardStringByFinder(String pageBtm, PageFinder pageFinder, BcmParams btmChain);

    String getPageId(PageFinder pageFinder);

    BtmPageInfo getBtmPageInfo(PageFinder finder);

    MarkerInterfaceB4 getLaunchApi();

    BtmPageLifecycle getPageLifecycle();

    RunnableDispatcher2 getThreadExecutor();

    SchemaLoadListener getHybridContainerLoadSchemaCallback();

    void checkEventParam(EventModelV1 event);

    boolean useV2ApiMall();

    void init();

    void preloadWhenInit();

    Object getLastCreatePage();

    void registerAndRunActivityCallbackIfNotInitOnLaunch(List<BtmItem2> pageInfoList, boolean launch);

    void registerAndRunFirstActivityCallbackAfterInit(Activity activity, Bundle savedInstanceState);

    Pair<Boolean, String> registerBtmPage(View view, String pageBtm, String type);

    void registerBtmPageCallback(PageLifecycleListener4 listener);

    BtmPageInfo getBtmPageInfoV2(PageFinder finder);

    /**
     * BtmConfig.registerHybridContainer calls this after adding the class, including for a class
     * that was already registered.
     */
    void onRegisterHybridContainer(HybridContainerClass data);

    /**
     * BtmConfig.registerPageInstance calls this overload, which it reaches only for a non-empty
     * btm.
     */
    void onRegisterPage(BtmItem2 item);

    /**
     * BtmConfig.registerPageClass calls this overload after adding the bean to registeredPages.
     */
    void onRegisterPage(PageRegistration bean);

    void onUnregisterPage(BtmItem2 item);
}
