/*
 * Listens to Gecko package lifecycle events, logs check-update, download and activate events as
 * status-rate events with a JSON payload, and relays each event to LandPagePreloadHelper. Every
 * relay first looks up IAdLandPagePreloadService through ServiceManager and skips the helper call
 * when that service is absent, while rate logging and the EventBus3 posts happen regardless.
 * Successes report status 0 and failures 1; the payload carries the package version as gecko_id
 * and the throwable text as errorDesc. Both check-update success callbacks share
 * preloadUpdatedPackages, and preload start and skip share preloadPackage.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gecko 预加载监听器：上报检查更新、下载、激活埋点，并通知落地页预加载服务
 */
public class PreloadGeckoListener extends GeckoUpdateListener3 {

    /**
     * Status values passed to logStatusRate.
     */
    private static final int EVENT_TYPE_SUCCESS = 0;
    private static final int EVENT_TYPE_ERROR = 1;

    /**
     * -1 means no id, so gecko_id is omitted, and a null throwable omits errorDesc; version 42
     * with an IOException gives gecko_id "42" and errorDesc set to the exception's toString. A
     * real version of -1 would also be omitted.
     */
    public static JSONObject buildEventJson(long geckoId, Throwable e) {
        JSONObject json = new JSONObject();
        try {
            if (geckoId != -1L) {
                // The id is stored as a string, not as a number.
                json.put("gecko_id", String.valueOf(geckoId));
            }
            if (e != null) {
                json.put("errorDesc", e.toString());
            }
        } catch (JSONException ex) {
            // Logged and swallowed, so the caller still gets the object with whatever was put
            // before the failure.
            ViewUtils2.logException(ex);
        }
        return json;
    }

    /**
     * Logs a check-update success, then turns each channel group's packages into channel and
     * version pairs and hands each group to onCheckUpdate with true and the optional pause
     * controller.
     */
    public static void preloadUpdatedPackages(Map<String, List<UpdatePackage>> updatePackageMap, DownloadPauseController pauseController) {
        JSONObject json = buildEventJson(-1L, null);
        CopyOnWriteArrayList<Runnable> runnables = ErrorReporter11.pendingRunnables;
        // Success is logged before the map check, so a null or empty map still counts as a
        // successful check with nothing relayed.
        AwemeAppEventLogHelper.logStatusRate("aweme_service_gecko_check_update_rate", EVENT_TYPE_SUCCESS, json);
        if (updatePackageMap == null || updatePackageMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<UpdatePackage>> entry : updatePackageMap.entrySet()) {
            List<UpdatePackage> updatePackages = entry.getValue();
            // Null or empty groups are skipped without a service lookup.
            if (!CollectionCheckKt.isNullOrEmpty(updatePackages)) {
                List<Pair<String, Long>> list = new ArrayList<>();
                for (UpdatePackage updatePackage : updatePackages) {
                    // Each pair is channel then version, e.g. a package for channel "feed" at
                    // version 3 gives ("feed", 3).
                    list.add(new Pair<>(updatePackage.getChannel(), Long.valueOf(updatePackage.getVersion())));
                }
                IAdLandPagePreloadService adLandPagePreloadService =
                        ServiceManager.get().getService(IAdLandPagePreloadService.class);
                if (adLandPagePreloadService != null) {
                    adLandPagePreloadService.getPreloadConfig();
                    // One onCheckUpdate call per non-empty group, so a map with two non-empty
                    // groups yields two calls.
                    LandPagePreloadHelper.onCheckUpdate(list, true, pauseController);
                }
            }
        }
    }

    /**
     * Wraps one package's channel in a list, left empty when the package is null, and passes the
     * flag through to onPreload unchanged.
     */
    public static void preloadPackage(UpdatePackage updatePackage, boolean isSkip) {
        List<String> singletonList = new ArrayList<String>();
        if (updatePackage != null) {
            singletonList.add(updatePackage.getChannel());
        }
        IAdLandPagePreloadService adLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
        if (adLandPagePreloadService != null) {
            adLandPagePreloadService.getPreloadConfig();
            LandPagePreloadHelper.onPreload(singletonList, isSkip);
        }
    }

    /**
     * updatePackage must be non-null since its version is read first; logs the failure with
     * version and error, then reports the channel and throwable.
     */
    @Override
    public final void onActivateFailed(UpdatePackage updatePackage, Throwable e) {
        JSONObject json = buildEventJson(updatePackage.getVersion(), e);
        CopyOnWriteArrayList<Runnable> runnables = ErrorReporter11.pendingRunnables;
        AwemeAppEventLogHelper.logStatusRate("aweme_service_gecko_activate_rate", EVENT_TYPE_ERROR, json);
        IAdLandPagePreloadService adLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
        if (adLandPagePreloadService != null) {
            adLandPagePreloadService.getPreloadConfig();
            updatePackage.getVersion();
            LandPagePreloadHelper.onActivateFailed(updatePackage.getChannel(), e);
        }
    }

    /**
     * Same flow as onActivateFailed with status 0, no errorDesc, and onActivateSuccess on the
     * helper.
     */
    @Override
    public final void onActivateSuccess(UpdatePackage updatePackage) {
        JSONObject json = buildEventJson(updatePackage.getVersion(), null);
        CopyOnWriteArrayList<Runnable> runnables = ErrorReporter11.pendingRunnables;
        AwemeAppEventLogHelper.logStatusRate("aweme_service_gecko_activate_rate", EVENT_TYPE_SUCCESS, json);
        IAdLandPagePreloadService adLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
        if (adLandPagePreloadService != null) {
            adLandPagePreloadService.getPreloadConfig();
            updatePackage.getVersion();
            LandPagePreloadHelper.onActivateSuccess(updatePackage.getChannel());
        }
    }

    /**
     * Logs the failure without gecko_id, then passes each entry's value to onCheckUpdate with
     * false and no pause controller.
     */
    @Override
    public final void onCheckUpdateFailed(Throwable e, Map channelToF2) {
        JSONObject json = buildEventJson(-1L, e);
        CopyOnWriteArrayList<Runnable> runnables = ErrorReporter11.pendingRunnables;
        AwemeAppEventLogHelper.logStatusRate("aweme_service_gecko_check_update_rate", EVENT_TYPE_ERROR, json);
        // Failure is logged even when the map is null or empty; then nothing is relayed.
        if (channelToF2 == null || channelToF2.isEmpty()) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) channelToF2.entrySet()) {
            IAdLandPagePreloadService adLandPagePreloadService =
                    ServiceManager.get().getService(IAdLandPagePreloadService.class);
            if (adLandPagePreloadService != null) {
                adLandPagePreloadService.getPreloadConfig();
                // Each value is cast to List, so a non-list value throws ClassCastException.
                LandPagePreloadHelper.onCheckUpdate((List) entry.getValue(), false, null);
            }
        }
    }

    /**
     * Not final, unlike the other callbacks; ignores channelToF2 and relays only updatePackageMap,
     * with no pause controller.
     */
    @Override
    public void onCheckUpdateSuccess(Map<String, List<Pair<String, Long>>> channelToF2,
                                     Map<String, List<UpdatePackage>> updatePackageMap) {
        preloadUpdatedPackages(updatePackageMap, null);
    }

    /**
     * Same as onCheckUpdateSuccess but forwards the pause controller.
     */
    @Override
    public final void onCheckUpdateSuccessWithCallback(Map<String, List<Pair<String, Long>>> channelToF2,
                                                       Map<String, List<UpdatePackage>> updatePackageMap,
                                                       DownloadPauseController pauseController) {
        preloadUpdatedPackages(updatePackageMap, pauseController);
    }

    /**
     * Logs the download failure, reports version, full package length, channel and error, then
     * posts GeckoDownloadFailEvent even when the service is absent.
     */
    @Override
    public final void onDownloadFailed(UpdatePackage updatePackage, Throwable e) {
        JSONObject json = buildEventJson(updatePackage.getVersion(), e);
        CopyOnWriteArrayList<Runnable> runnables = ErrorReporter11.pendingRunnables;
        AwemeAppEventLogHelper.logStatusRate("aweme_service_gecko_download_rate", EVENT_TYPE_ERROR, json);
        IAdLandPagePreloadService adLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
        if (adLandPagePreloadService != null) {
            adLandPagePreloadService.getPreloadConfig();
            long version = updatePackage.getVersion();
            String channel = updatePackage.getChannel();
            // Requires the package to have a full package, whose length is passed along.
            LandPagePreloadHelper.onDownloadFailed(version, updatePackage.getFullPackage().getLength(),
                    channel, e);
        }
        // e must be non-null here because toString is called on it, unlike buildEventJson which
        // tolerates null.
        EventBus3.post(new GeckoDownloadFailEvent(updatePackage.getChannel(), e.toString()));
    }

    @Override
    public final void onPreloadStart(UpdatePackage updatePackage) {
        preloadPackage(updatePackage, true);
    }

    @Override
    public final void onPreloadSkipped(UpdatePackage updatePackage) {
        preloadPackage(updatePackage, false);
    }

    /**
     * Mirror of onDownloadFailed with status 0, no error, and GeckoDownloadSuccessEvent posted
     * with only the channel.
     */
    @Override
    public final void onDownloadSuccess(UpdatePackage updatePackage) {
        JSONObject json = buildEventJson(updatePackage.getVersion(), null);
        CopyOnWriteArrayList<Runnable> runnables = ErrorReporter11.pendingRunnables;
        AwemeAppEventLogHelper.logStatusRate("aweme_service_gecko_download_rate", EVENT_TYPE_SUCCESS, json);
        IAdLandPagePreloadService adLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
        if (adLandPagePreloadService != null) {
            adLandPagePreloadService.getPreloadConfig();
            long version = updatePackage.getVersion();
            String channel = updatePackage.getChannel();
            LandPagePreloadHelper.onDownloadSuccess(version,
                    updatePackage.getFullPackage().getLength(),
                    channel);
        }
        EventBus3.post(new GeckoDownloadSuccessEvent(updatePackage.getChannel()));
    }

    /**
     * No rate logging; only tells the helper which channel was removed.
     */
    @Override
    public final void onLocalPackageRemoved(LocalPackageModel localPackageModel) {
        IAdLandPagePreloadService adLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
        if (adLandPagePreloadService != null) {
            // Here a null preload config throws through getClass before onPackageRemoved runs.
            adLandPagePreloadService.getPreloadConfig().getClass();
            LandPagePreloadHelper.onPackageRemoved(localPackageModel.getChannel());
        }
    }

    /**
     * Relays a full clear with no logging or event post.
     */
    @Override
    public final void onClearAll() {
        IAdLandPagePreloadService adLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
        if (adLandPagePreloadService != null) {
            adLandPagePreloadService.getPreloadConfig();
            LandPagePreloadHelper.onClearAll();
        }
    }

    /**
     * Reports the channel together with the package's own patch flag, with no logging.
     */
    @Override
    public final void onPatchUpdate(UpdatePackage updatePackage) {
        IAdLandPagePreloadService adLandPagePreloadService =
                ServiceManager.get().getService(IAdLandPagePreloadService.class);
        if (adLandPagePreloadService != null) {
            adLandPagePreloadService.getPreloadConfig();
            LandPagePreloadHelper.onPatchUpdate(updatePackage.getChannel(), updatePackage.isPatchUpdate());
        }
    }
}
