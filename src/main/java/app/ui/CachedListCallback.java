/*
 * Success consumer for the cached fetch path. It pushes the response's recommended playbooks into
 * the model under the cache reason, then marks the request for its tag type and refresh flag as
 * SUCCESS.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.android.live.network.response.BaseResponse;

public final class CachedListCallback<T> implements Consumer2<BaseResponse<PlaybookFetchListResponse.ResponseData>> {
        public final int tagType;
        public final PlaybookAnchorModel model;
        public final boolean isRefresh;

        public CachedListCallback(int tagType, PlaybookAnchorModel model, boolean isRefresh) {
            this.tagType = tagType;
            this.model = model;
            this.isRefresh = isRefresh;
        }

        @Override
        public final void accept(BaseResponse result) {
            TraceLogger.begin("PlaybookAnchorModel@281.fetchList$2");
            // Unlike FetchListSuccessHandler, this does not check whether the response succeeded;
            // data is read directly and must not be null.
            PlaybookFetchListResponse.ResponseData data = (PlaybookFetchListResponse.ResponseData) result.data;
            PlaybookAnchorModel.updateRecommendedPlaybooks(this.model, data.recommendedPlaybooks, "fetchList_use_cache");

            this.model.updateRequestStatus(this.tagType, this.isRefresh, RequestStatus.SUCCESS);
            TraceLogger.end("PlaybookAnchorModel@281.fetchList$2");
        }
    }
