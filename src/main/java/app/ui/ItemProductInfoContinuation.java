/*
 * Handles completion of an item product info request for a comment anchor panel view model. The
 * request counts as successful only when the task result is a non-null BaseResponse with
 * status_code 0. On success it stamps the response data with a fetch time and clears the view
 * model's loading flag. It then reports timing and tracking fields and hands the data to
 * setItemProductInfo. On any other outcome it only reports a failure event. The start and base
 * times are compared with SystemClock.elapsedRealtime, so callers must take them from that same
 * clock.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.EcCommentAnchorPanelViewModel;
import com.ss.android.ugc.aweme.ecommerce.model.AwemePruningModel;
import com.ss.android.ugc.aweme.ecommerce.model.EnterContext;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponse;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponseData;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ItemProductInfoContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    /**
     * Optional reference point for the second reported duration; when null, zero is subtracted, so
     * that duration becomes the raw time since boot.
     */
    public final Long baseTime;
    /**
     * Only searched for the first non-null request type; the contexts themselves are not reported.
     */
    public final Map<String, EnterContext> enterContexts;
    public final List<String> logKeys;
    public final long startTime;
    public final EcCommentAnchorPanelViewModel viewModel;

    public ItemProductInfoContinuation(EcCommentAnchorPanelViewModel ext, long startTime, List<String> list, Map<String, EnterContext> map, Long baseTime) {
        this.viewModel = ext;
        this.startTime = startTime;
        this.logKeys = list;
        this.enterContexts = map;
        this.baseTime = baseTime;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        Integer statusCode;
        Integer reqTypeFound;
        TraceLogger.begin("EcCommentAnchorPanelViewModel@8a79.reqItemProductInfo$4");
        boolean success = true;
        BaseResponse result = (BaseResponse) task.getResult();
        // Example: a null result, or a status_code of 5, takes the failure branch; only
        // status_code 0 reaches the success branch.
        if (result == null || result.status_code != 0) {
            success = false;
        }
        if (success) {
            // On success the result is read as the product info response subtype, not just a
            // BaseResponse.
            GetItemProductInfoResponse getItemProductInfoResponse = (GetItemProductInfoResponse) task.getResult();
            if (getItemProductInfoResponse != null) {
                GetItemProductInfoResponseData getItemProductInfoResponseData = getItemProductInfoResponse.data;
                if (getItemProductInfoResponseData != null) {
                    // The fetch time is stamped before the data is handed to setItemProductInfo,
                    // so the stored data already carries it.
                    getItemProductInfoResponseData.fetchTime = SystemClock.elapsedRealtime();
                }
            }
            this.viewModel.isLoading = false;
            BaseResponse baseResponse = (BaseResponse) task.getResult();
            String logId = null;
            BaseResponse.ServerTimeExtra extra;
            if (!(baseResponse == null || (extra = baseResponse.extra) == null)) {
                logId = extra.logid;
            }
            // Request latency: started at 10,000 ms and now 10,350 ms gives 350 ms.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
            BaseResponse statusResponse = (BaseResponse) task.getResult();
            Integer responseStatus = statusResponse == null ? null : Integer.valueOf(statusResponse.status_code);
            List<String> list = logKeys;
            // First request type set on any enter context
            Iterator<EnterContext> it = enterContexts.values().iterator();
            // Which context wins depends on the map's iteration order. The value stays null when
            // no context has a request type.
            while (true) {
                if (!it.hasNext()) {
                    reqTypeFound = null;
                    break;
                }
                Integer reqType = it.next().getReqType();
                if (reqType != null) {
                    reqTypeFound = reqType;
                    break;
                }
            }
            AwemePruningModel awemePruningModel = this.viewModel.pruningModel;
            String groupId = null;
            String eventType = awemePruningModel == null ? null : awemePruningModel.getEventType();
            AwemePruningModel awemePruningModel2 = this.viewModel.pruningModel;
            String authorUid = awemePruningModel2 == null ? null : awemePruningModel2.getAuthorUid();
            AwemePruningModel awemePruningModel3 = this.viewModel.pruningModel;
            if (awemePruningModel3 != null) {
                groupId = awemePruningModel3.getGroupId();
            }
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            Long l = this.baseTime;
            // The second duration runs from baseTime. For example, a baseTime of 4,000 and a clock
            // of 10,350 gives 6,350. Any pruning-model field is passed as null when no pruning
            // model is set.
            AnchorEventTracker3.trackRequest(3, 3, responseStatus, reqTypeFound, elapsedRealtime, elapsedRealtime2 - (l == null ? 0 : l.longValue()), logId, eventType, authorUid, groupId, list);
            EcCommentAnchorPanelViewModel ext = this.viewModel;
            GetItemProductInfoResponse getItemProductInfoResponse2 = (GetItemProductInfoResponse) task.getResult();
            // Null data is forwarded when the response has none.
            ext.setItemProductInfo(getItemProductInfoResponse2 == null ? null : getItemProductInfoResponse2.data);
        } else {
            AwemePruningModel awemePruningModel4 = this.viewModel.pruningModel;
            String eventType = awemePruningModel4 == null ? null : awemePruningModel4.getEventType();
            // The singleProduct flag is true only for a list of exactly one product; the list must
            // not be null here.
            boolean singleProduct = this.viewModel.productList.size() == 1;
            long elapsedRealtime3 = SystemClock.elapsedRealtime() - this.startTime;
            BaseResponse failResponse = (BaseResponse) task.getResult();
            if (failResponse == null) {
                statusCode = null;
            } else {
                statusCode = Integer.valueOf(failResponse.status_code);
            }
            // The failure report uses latency since startTime and a null status code when the task
            // produced no result.
            CommentFailTracker.report(3, eventType, singleProduct, elapsedRealtime3, statusCode, -1L);
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section for either branch before returning Unit.
        TraceLogger.end("EcCommentAnchorPanelViewModel@8a79.reqItemProductInfo$4");
        return unit;
    }
}
