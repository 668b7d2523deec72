/*
 * Deferred builder for the JSON record of a successful feed request, run by the task that
 * FeedNetworkLogReporter.reportSuccess dispatches. invoke first takes this request's retry count
 * out of NetworkInfoStore, then assembles thirteen pairs from the feed items, the captured report,
 * the request params and the current device and network state. It then adds a start-to-request
 * duration for session 0. When an experiment flag is on, it also adds demotion and vdc values read
 * from the response headers. Header parsing failures are swallowed and the partly filled object is
 * returned. Any other throwable, checked ones included, leaves invoke unchecked through rethrow.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class FeedNetworkSuccessLog extends BaseLambda implements Function0 {

    public final FeedItemList feedItems;
    /**
     * Report with byte counts; null makes both byte fields null.
     */
    public final ErrorReport2 errorReport;
    public final FeedRequestParams3 requestParams;
    public final Long totalDuration;
    /**
     * Response headers, read only when the experiment flag is on.
     */
    public final JSONObject headers;

    public FeedNetworkSuccessLog(FeedItemList feedItems,
                                  ErrorReport2 errorReport,
                                  FeedRequestParams3 requestParams,
                                  Long totalDuration,
                                  JSONObject headers) {
        super(0);
        this.feedItems = feedItems;
        this.errorReport = errorReport;
        this.requestParams = requestParams;
        this.totalDuration = totalDuration;
        this.headers = headers;
    }

    @Override
    public final Object invoke() {
        try {
            FeedItemList feedItems = this.feedItems;
            ErrorReport2 errorReport = this.errorReport;
            FeedRequestParams3 requestParams = this.requestParams;
            Long totalDuration = this.totalDuration;
            JSONObject headers = this.headers;

            // Get networkInfoKey from feedItems, falling back to 0
            Long networkInfoKey;
            if (feedItems == null) {
                networkInfoKey = null;
            } else {
                networkInfoKey = feedItems.getNetworkInfoKey();
            }

            Long requestKey;
            // No feed items or no key gives key 0, so the store is still queried under 0.
            if (networkInfoKey == null) {
                requestKey = 0L;
            } else {
                requestKey = networkInfoKey;
            }

            // Take the stored network info for this request out of the store
            NetworkExtraInfo networkInfo;
            if (requestKey != null) {
                ConcurrentHashMap<Long, NetworkExtraInfo> map = NetworkInfoStore.networkInfos;
                networkInfo = map.get(requestKey);
                if (networkInfo != null) {
                    // The entry is removed once read, so a second lookup with the same key finds
                    // nothing and its retry count goes into this log alone.
                    map.remove(requestKey);
                }
            } else {
                networkInfo = null;
            }

            // Get retryCount
            Integer retryCount;
            if (networkInfo != null) {
                retryCount = networkInfo.retryCount;
            } else {
                retryCount = null;
            }

            // Pair 1: log_id
            String logId = feedItems != null ? feedItems.getRequestId() : null;
            // Null feed items give a null log id.
            Pair p1 = new Pair("log_id", logId);

            // Pair 2: send_bytes
            Long sendBytes;
            // Byte counts come from the report the request captured; with no report, both are
            // null.
            if (errorReport != null) {
                sendBytes = Long.valueOf(errorReport.sendBytes);
            } else {
                sendBytes = null;
            }
            Pair p2 = new Pair("send_bytes", sendBytes);

            // Pair 3: received_bytes
            Long receivedBytes;
            if (errorReport != null) {
                receivedBytes = Long.valueOf(errorReport.receivedBytes);
            } else {
                receivedBytes = null;
            }
            Pair p3 = new Pair("received_bytes", receivedBytes);

            // Pair 4: is_success
            Integer isSuccess = 1;
            // Always 1 here, the counterpart of the 0 that the error log writes.
            Pair p4 = new Pair("is_success", isSuccess);

            // Pair 5: session_number
            Integer sessionNumber = requestParams.sessionNumber;
            Pair p5 = new Pair("session_number", sessionNumber);

            // Pair 6: internet_speed
            Integer internetSpeed = DeviceLanguageProvider.getInternetSpeed();
            // The value comes straight from DeviceLanguageProvider and is read when invoke runs,
            // not when the request finished.
            Pair p6 = new Pair("internet_speed", internetSpeed);

            // Pair 7: access_type
            AppContextHolder20 holder = AppContextHolder20.INSTANCE;
            holder.getClass();
            // The access type is derived from the application context, also at invoke time.
            String accessType = Ac2Util.getAccessType(AppContextHolder20.getContext());
            Pair p7 = new Pair("access_type", accessType);

            // Pair 8: network_status
            INetworkStateService networkService = ServiceManager.get().getService(INetworkStateService.class);
            String networkStatus;
            // Without a registered INetworkStateService the status is null; otherwise the
            // connection type int is sent as text, so 3 becomes "3".
            if (networkService == null) {
                networkStatus = null;
            } else {
                networkStatus = Integer.valueOf(networkService.getEffectiveConnectionType()).toString();
            }
            Pair p8 = new Pair("network_status", networkStatus);

            // Pair 9: items_count
            int itemsCount = 0;
            // Counts the returned items; null feed items or a null items list give 0, never null.
            if (feedItems != null) {
                List<Aweme> items = feedItems.getItems();
                if (items != null) {
                    itemsCount = items.size();
                }
            }
            Integer itemsCountInt = Integer.valueOf(itemsCount);
            Pair p9 = new Pair("items_count", itemsCountInt);

            // Pair 10: total_duration
            Pair p10 = new Pair("total_duration", totalDuration);

            // Pair 11: parse_request_duration
            FeedTiming timing = requestParams.timing;
            Long parseRequestDuration;
            // Both parse durations read requestParams.timing and become null when it is missing.
            if (timing != null) {
                parseRequestDuration = Long.valueOf(timing.parseRequestDuration);
            } else {
                parseRequestDuration = null;
            }
            Pair p11 = new Pair("parse_request_duration", parseRequestDuration);

            // Pair 12: parse_response_duration
            FeedTiming timing2 = requestParams.timing;
            Long parseResponseDuration;
            if (timing2 != null) {
                parseResponseDuration = Long.valueOf(timing2.parseResponseDuration);
            } else {
                parseResponseDuration = null;
            }
            Pair p12 = new Pair("parse_response_duration", parseResponseDuration);

            // Pair 13: retry_count
            Pair p13 = new Pair("retry_count", retryCount);

            // Build the Json object
            JSONObject jsonObject = JsonUtils8.build(new Pair[]{p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13});

            // First session: add time from app start to the feed network request
            if (requestParams.sessionNumber == 0) {
                // The difference of elapsedRealtime and the value AppStartInfo recorded; for
                // example, 15000 now and 12000 stored give 3000.
                long elapsed = SystemClock.elapsedRealtime();
                long startInfo = AppStartInfo.getInfo().getPunishEffectStruct;
                long diff = elapsed - startInfo;
                jsonObject.putOpt("from_start_to_feed_network_duration", diff);
            }

            // The experiment value is unboxed to a boolean; when it is false, the object is
            // returned without demotion or vdc.
            if ((Boolean) ExperimentSetting4705.value.getValue()) {
                FeedNetworkLogReporter reporter = FeedNetworkLogReporter.INSTANCE;
                JSONObject jo = headers;
                try {
                    reporter.getClass();

                    // Demotion: "tlb" when a tlb-backup header exists, else the provider header
                    String demotionValue;
                    if (jo != null) {
                        // Keys are compared ignoring case. A tlb-backup key ends the scan with
                        // "tlb", while each provider key overwrites the value, so with two
                        // provider keys and no tlb-backup the later one in iteration order wins.
                        Iterator<String> iterator = jo.keys();
                        demotionValue = null;
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (StringsKt.equals("tlb-backup", key, true)) {
                                demotionValue = "tlb";
                                break;
                            }
                            if (StringsKt.equals("provider", key, true)) {
                                demotionValue = jo.optString(key);
                            }
                        }
                    } else {
                        demotionValue = null;
                    }

                    // Empty or missing values are left out rather than written as empty strings.
                    if (demotionValue != null && demotionValue.length() != 0) {
                        jsonObject.putOpt("demotion", demotionValue);
                    }

                    // vdc: taken from the x-backend header value split on "|"
                    String vdc = null;
                    if (jo != null) {
                        Iterator<String> iterator = jo.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Only the first x-backend key found is used; its value is split on
                            // the pipe with no limit, and CollectionUtils.pickElement chooses the
                            // part stored as vdc.
                            if (StringsKt.equals("x-backend", key, true)) {
                                vdc = (String) CollectionUtils.pickElement(
                                        StringsKt.split(jo.optString(key), new String[]{"|"}, false, 0));
                                break;
                            }
                        }
                    }

                    if (vdc != null && vdc.length() != 0) {
                        jsonObject.putOpt("vdc", vdc);
                    }
                    ResultCompat.constructor_impl(Unit.INSTANCE);
                    return jsonObject;
                } catch (Throwable e) {
                    // A throwable from header parsing is caught here, so values already added,
                    // such as demotion, stay and the same object is still returned.
                    ResultCompat.constructor_impl(new ResultFailure(e));
                    return jsonObject;
                }
            }

            return jsonObject;
        } catch (Throwable e) {
            // putOpt can throw the checked JSONException; rethrow passes it and any other
            // throwable through invoke, which declares none.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown;
        // the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
