/*
 * Entry points that turn the outcome of a feed request into a deferred feed_network log task. Both
 * return at once when NetworkLogSwitch is off. Otherwise they gather values and hand a
 * FeedNetworkErrorLog or FeedNetworkSuccessLog, wrapped in an ExecutorSubmitTask, to Dispatcher2.
 * The error path takes its retry count out of NetworkInfoStore before dispatch, while the success
 * log does that lookup itself when it runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class FeedNetworkLogReporter {

    public static final FeedNetworkLogReporter INSTANCE = new FeedNetworkLogReporter();

    public static void reportError(FeedRequestParams3 requestParams, Exception error) {
        if (!NetworkLogSwitch.isEnabled()) {
            return;
        }

        FeedTiming timing = requestParams.timing;
        Integer retryCount = null;
        Long totalDuration;
        if (timing != null) {
            totalDuration = Long.valueOf(timing.totalDuration);
        } else {
            totalDuration = null;
        }

        // Drives err_no_network in the log.
        boolean noNetwork = error instanceof NetworkUnavailableException;

        IntHolder errorCode = new IntHolder();
        ValueBox<ErrorReport2> infoRef = new ValueBox<>();

        // Only Cronet failures carry an internal code and a report; any other exception gets code
        // 10000 and an empty report box.
        if (error instanceof CronetRequestException) {
            CronetRequestException cronetException = (CronetRequestException) error;
            errorCode.element = cronetException.getCronetInternalErrorCode();
            Object infoObj = cronetException.infoObj;
            // A report object of another type is dropped, leaving the box empty.
            infoRef.element = !(infoObj instanceof ErrorReport2) ? null : (ErrorReport2) infoObj;
        } else {
            errorCode.element = 10000;
        }

        RequestInfo3 persistRequestInfo = infoRef.element;
        Long requestKey;
        if (persistRequestInfo != null) {
            requestKey = persistRequestInfo.requestKey;
        } else {
            requestKey = null;
        }

        // Take the stored network info for this request out of the store
        if (requestKey != null) {
            // Removing the entry means a later lookup with the same key finds nothing.
            ConcurrentHashMap<Long, NetworkExtraInfo> networkInfosMap = NetworkInfoStore.networkInfos;
            NetworkExtraInfo networkInfo = networkInfosMap.get(requestKey);
            if (networkInfo != null) {
                networkInfosMap.remove(requestKey);
                retryCount = networkInfo.retryCount;
            }
        }

        FeedNetworkErrorLog errorLog = new FeedNetworkErrorLog(infoRef, error, requestParams, errorCode, noNetwork, totalDuration, retryCount);
        Dispatcher2.dispatch(new ExecutorSubmitTask(requestParams, "feed_network", errorLog), true);
    }

    public static void reportSuccess(FeedRequestParams3 requestParams, FeedRequest4 request, FeedItemList feedItems) {
        if (!NetworkLogSwitch.isEnabled()) {
            return;
        }
        ErrorReport2 requestInfo = request.requestInfo;
        JSONObject headers = request.responseHeaders;
        FeedTiming timing = requestParams.timing;
        // The success path does not read NetworkInfoStore here; the log looks up the entry from
        // the feed items' key when it runs.
        Long totalDuration = timing != null ? Long.valueOf(timing.totalDuration) : null;
        FeedNetworkSuccessLog successLog = new FeedNetworkSuccessLog(feedItems, requestInfo, requestParams, totalDuration, headers);
        Dispatcher2.dispatch(new ExecutorSubmitTask(requestParams, "feed_network", successLog), true);
    }
}
