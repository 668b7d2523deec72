/*
 * Runnable run after the polymerization list fetch succeeds, inside a trace section. It reports
 * the fetch result with whether favorites came back, the time since the dialog was created and the
 * response's tag fields.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PolymerizationFetchTask implements Runnable {
    public final PlaybookPolymerizationDialog2 polymerizationView;
    public final ExtraBaseResponse<PlaybookFetchListResponse.ResponseData> response;

    public PolymerizationFetchTask(PlaybookPolymerizationDialog2 polymerizationView, ExtraBaseResponse<PlaybookFetchListResponse.ResponseData> response) {
        this.polymerizationView = polymerizationView;
        this.response = response;
    }

    public final void reportFetchResult() {
        PlaybookFetchListResponse.ResponseData responseData;
        DataChannel dataChannel = this.polymerizationView.dataChannel;
        // Assumes the response data and its favorites list are non-null; a null here throws and is
        // passed to the handler in run.
        boolean favoritesEmpty = this.response.data.favoritePlaybooks.isEmpty();
        // Elapsed is wall-clock milliseconds since createdAt. For example, a dialog created at
        // 1000 and a task run at 1450 gives 450.
        long elapsed = System.currentTimeMillis() - this.polymerizationView.createdAt;
        responseData = this.response.data;
        PlaybookEventReporter2.reportFetchList(
                dataChannel,
                !favoritesEmpty,
                elapsed,
                responseData.currentRecommendedTagType,
                responseData.currentRecommendedFirstLevelTagType,
                responseData.tagAggregations,
                null,
                null,
                null,
                448
        );
    }

    @Override
    public void run() {
        TraceLogger.begin("PolymerizationView@98dc.fetchList$callback$1$onSucceeded$1");
        try {
            reportFetchResult();
        } catch (Throwable th) {
            // Throwables the handler accepts are swallowed, so a failed report does not propagate;
            // any other throwable is rethrown.
            if (!ThrowableHandler.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("PolymerizationView@98dc.fetchList$callback$1$onSucceeded$1");
    }
}
