/*
 * Bundles seven small background tasks into one Runnable, picked by id at construction, with the
 * single string value as their only input. run dispatches on id and wraps each branch in a
 * TraceLogger begin/end pair sharing one label. A throwable is dropped when
 * ExceptionFilter.shouldSwallow returns true; otherwise it is rethrown and the end call is
 * skipped. The tasks report a resolved host to the live DNS strategy, reload saved feature history
 * into a shared cache under its write lock, or send analytics events about network toasts and
 * help-page errors.
 */
package Y;

import app.ui.ConfigStore3;
import app.ui.EventReporter36;
import app.ui.EventTracker43;
import app.ui.ExceptionFilter;
import app.ui.FaqEventTracker;
import app.ui.FeatureCounterUtils;
import app.ui.FeatureHistoryValue;
import app.ui.FeatureInfoCache;
import app.ui.GsonHolder7;
import app.ui.LiveDnsManager;
import app.ui.MapUtilsKt;
import app.ui.ParamsBuilder;
import app.ui.SessionFeatureData;
import app.ui.SessionFeatureProducer;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ml.common.HistorySaveContent;
import com.ss.android.ugc.aweme.ml.common.HistorySaveListItem;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

public class ARunnableS13S1000000_23 implements Runnable {
    /**
     * Selects the branch in run and stays fixed for the instance's life.
     */
    public final int id;
    /**
     * Meaning depends on id: the resolved host for 0, the date to match for 1, the toast text for
     * 2, the service type for 3, and the error message for 4 to 6.
     */
    public String value;

    /**
     * Takes value first and id second, the reverse of the field order.
     */
    public ARunnableS13S1000000_23(String value, int id) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                TraceLogger.begin("LiveStrategyManager@f177.<field>$2$onParseDnsComplete$1");
                try {
                    LiveDnsManager.getInstance().strategy.onHostResolved(this.value, true);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("LiveStrategyManager@f177.<field>$2$onParseDnsComplete$1");
                return;
            case 1:
                TraceLogger.begin("TypeSessionFeatureProducer@30e8.loadSaveContent$1");
                try {
                    loadHistory();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("TypeSessionFeatureProducer@30e8.loadSaveContent$1");
                return;
            case 2:
                TraceLogger.begin("MobToastUtils@e39e.onEvent$1$1");
                try {
                    reportNetworkToast();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("MobToastUtils@e39e.onEvent$1$1");
                return;
            case 3:
                TraceLogger.begin("FaqEventTrack@30b9.trackButtonClick$1");
                try {
                    ParamsBuilder paramsBuilder = new ParamsBuilder();
                    // The service type is added first, then the shared FAQ params are appended to
                    // the same builder before its params map is sent.
                    paramsBuilder.putSanitized("service_type", this.value);
                    FaqEventTracker.appendCommonParams(paramsBuilder);
                    EventTracker43.trackEventAll("click_submit_report_button_na", paramsBuilder.params);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("FaqEventTrack@30b9.trackButtonClick$1");
                return;
            case 4:
                TraceLogger.begin("FaqEventTrack@30b9.trackTopicPageError$1");
                try {
                    trackTopicPageError();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("FaqEventTrack@30b9.trackTopicPageError$1");
                return;
            case 5:
                TraceLogger.begin("FaqEventTrack@30b9.trackButtonError$1");
                try {
                    trackButtonError();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("FaqEventTrack@30b9.trackButtonError$1");
                return;
            case 6:
                TraceLogger.begin("FaqEventTrack@30b9.trackPageError$1");
                try {
                    trackPageError();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("FaqEventTrack@30b9.trackPageError$1");
                return;
            // Ids outside 0 to 6 return at once, with no trace pair.
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the Object identity string with the id, for example
        // 3_Y.ARunnableS13S1000000_23@1b2c, so tasks sharing this class can be told apart in logs.
        return this.id + "_" + super.toString();
    }

    public final void loadHistory() {
        FeatureInfoCache featureInfoCache = SessionFeatureProducer.historyCache;
        // The key is the cache name plus _history, so a cache named foo reads foo_history; an
        // empty or missing result skips straight to the session step.
        String historyJson = ConfigStore3.getString(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(featureInfoCache.name).append("_history")));
        if (!TextUtils.isEmpty(historyJson)) {
            // Any parse or cache failure here is swallowed, so a corrupt history never blocks the
            // session step below.
            try {
                HistorySaveContent historySaveContent = (HistorySaveContent) GsonHolder7.GSON.fromJson(historyJson, HistorySaveContent.class);
                if (historySaveContent != null) {
                    List<HistorySaveListItem> list = historySaveContent.list;
                    if (list != null) {
                        // The write lock covers the whole merge so keyList and valueMap are
                        // changed together.
                        featureInfoCache.lock.writeLock().lock();
                        try {
                            for (HistorySaveListItem historySaveListItem : list) {
                                String key = historySaveListItem.key;
                                String itemValue = historySaveListItem.value;
                                // Items with a null key or value are skipped.
                                if (!(key == null || itemValue == null)) {
                                    if (!featureInfoCache.keyList.contains(key)) {
                                        // Each new key goes to the front, so the saved order is
                                        // reversed: saving [a, b, c] into an empty cache gives
                                        // keyList [c, b, a]. Keys already present keep their
                                        // place.
                                        featureInfoCache.keyList.add(0, key);
                                    }
                                    // Values already in memory win; saved JSON is parsed only for
                                    // keys with no entry yet.
                                    if (!featureInfoCache.valueMap.containsKey(key)) {
                                        featureInfoCache.valueMap.put(key, GsonHolder7.GSON.fromJson(itemValue, FeatureHistoryValue.class));
                                    }
                                }
                            }
                            featureInfoCache.lock.writeLock().unlock();
                        } catch (Throwable e) {
                            // Unlocks on the failing path too, then rethrows to the outer catch,
                            // where the failure is dropped.
                            featureInfoCache.lock.writeLock().unlock();
                            throw e;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // A separate try, so this step runs whether or not history loading failed.
        try {
            SessionFeatureData sessionData = (SessionFeatureData) GsonHolder7.GSON.fromJson(ConfigStore3.getString("f_session_compose"), SessionFeatureData.class);
            // The stored rank is applied only when the record's date field equals value; a record
            // from another date is ignored.
            if (!(sessionData == null || this.value == null) && TextUtils.equals(FeatureCounterUtils.getString(sessionData, "date"), this.value)) {
                SessionFeatureProducer.featureCenter.addFeature("sessionRank", FeatureCounterUtils.getValue(sessionData, "sessionRank"), false);
            }
        } catch (Throwable ignored) {
        }
    }

    public final void reportNetworkToast() {
        INetworkStateService networkService = ServiceManager.get().getService(INetworkStateService.class);
        // -2 is reported when no network service is registered.
        int effectiveConnectionType = networkService != null ? networkService.getEffectiveConnectionType() : -2;
        EventTracker43.trackEventAll("network_toast_show", MapUtilsKt.mapOfPairs(new Pair<>("network_status", String.valueOf(effectiveConnectionType)), new Pair<>("toast_content", this.value)));
    }

    public final void trackTopicPageError() {
        // JSONObject.put declares the checked JSONException, so the body is wrapped and any
        // throwable leaves through rethrow unchanged.
        try {
            JSONObject params = new JSONObject();
            params.put("entrance", "rap_main");
            params.put("enter_from", "rap_main_na");
            // Differs from trackPageError only in this pathname and in passing an empty object
            // instead of null as the third argument; both use the same event name.
            params.put("pathname", "rap_main_list_na");
            params.put("scene", "offline");
            params.put("err_msg", this.value);
            EventReporter36.reportEvent("csp_page_init_error_na", params, new JSONObject(), null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void trackButtonError() {
        try {
            JSONObject params = new JSONObject();
            params.put("entrance", "rap_main");
            params.put("enter_from", "rap_main_na");
            params.put("pathname", "rap_main_na");
            params.put("scene", "offline");
            params.put("err_msg", this.value);
            // Same params as trackPageError, but sent under a separate event name.
            EventReporter36.reportEvent("csp_page_rap_jump_btn_error_na", params, null, null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void trackPageError() {
        try {
            JSONObject params = new JSONObject();
            params.put("entrance", "rap_main");
            params.put("enter_from", "rap_main_na");
            params.put("pathname", "rap_main_na");
            params.put("scene", "offline");
            params.put("err_msg", this.value);
            EventReporter36.reportEvent("csp_page_init_error_na", params, null, null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // rethrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }
}
