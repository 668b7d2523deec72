/*
 * Model-side success consumer for a list fetch. On an OK response it updates the model and fans
 * the data out in a fixed order: first my and favorite playbooks (non-refresh only), then the
 * per-tag cache and the recommended list (current tag only). After those come tag aggregations,
 * the official-user flag and the latest used playbook id. On a not-OK response it either reports
 * an error or clears the recommended list, depending on the settings and the refresh flag.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting;

import java.util.Iterator;
import java.util.List;

import webcast.data.multi_guest_play.PlaybookTagAggregation;

public final class FetchListSuccessHandler<T> implements Consumer2<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> {
    public final boolean isRefresh;
    public final PlaybookAnchorModel model;
    public final int tagType;

    public FetchListSuccessHandler(int tagType, PlaybookAnchorModel model, boolean isRefresh) {
        this.isRefresh = isRefresh;
        this.model = model;
        this.tagType = tagType;
    }

    @Override
    public final void accept(ExtraBaseResponse<PlaybookFetchListResponse.ResponseData> response) {
        TraceLogger.begin("PlaybookAnchorModel@281.fetchList$4");
        Long latestUsedPlaybookId = null;
        if (AudioStateHelper.isSuccess(response)) {
            // A load that is not a refresh also marks the list as fetched and replaces my and
            // favorite playbooks; refreshes leave those lists alone.
            if (!this.isRefresh) {
                PlaybookAnchorModel anchorModel = this.model;
                anchorModel.listFetched = true;
                anchorModel.updateMyPlaybooks("fetchList", response.data != null ? ((PlaybookFetchListResponse.ResponseData) response.data).myPlaybooks : null);
                anchorModel.updateFavoritePlaybooks("fetchList", response.data != null ? ((PlaybookFetchListResponse.ResponseData) response.data).favoritePlaybooks : null);
            }

            // The cache is filled for every tag type. Listeners see the list only if that tag type
            // is still current, so a late response for another tag just fills the cache. Null data
            // caches a null list.
            this.model.playbooksByTagType.put(this.tagType, response.data != null ? ((PlaybookFetchListResponse.ResponseData) response.data).recommendedPlaybooks : null);

            PlaybookAnchorModel currentModel = this.model;
            int requestedTagType = this.tagType;
            List recommendedPlaybooks = response.data != null ? ((PlaybookFetchListResponse.ResponseData) response.data).recommendedPlaybooks : null;
            // The current tag type is read when the response arrives, not when the request was
            // made, so a tag switch during the request suppresses this push.
            if (currentModel.currentTagType == requestedTagType) {
                PlaybookAnchorModel.updateRecommendedPlaybooks(currentModel, recommendedPlaybooks, "fetchList");
            }

            // Listeners hear about tag aggregations only when the list is non-empty, so an empty
            // list leaves them with whatever they last received.
            if (response.data != null && !((PlaybookFetchListResponse.ResponseData) response.data).tagAggregations.isEmpty()) {
                List<PlaybookTagAggregation> tagAggregations = ((PlaybookFetchListResponse.ResponseData) response.data).tagAggregations;
                Iterator tagIterator = this.model.listeners.iterator();

                while(tagIterator.hasNext()) {
                    PlaybookListener listener = (PlaybookListener)tagIterator.next();
                    listener.onTagAggregationsChanged(tagAggregations);
                }
            }

            PlaybookFetchListResponse.ResponseData data = (PlaybookFetchListResponse.ResponseData)response.data;
            // The flag is also written to the shared static DebugFlags8.officialUser before
            // listeners are told, and missing data counts as not official.
            DebugFlags8.officialUser = data != null ? data.isOfficialUser : false;
            boolean isOfficialUser = data != null ? data.isOfficialUser : false;
            Iterator officialIterator = this.model.listeners.iterator();

            while(officialIterator.hasNext()) {
                ((PlaybookListener)officialIterator.next()).onOfficialUserChanged(isOfficialUser);
            }

            // With null data, latestUsedPlaybookId stays null and listeners are still notified
            // with that null.
            PlaybookFetchListResponse.ResponseData latestData = (PlaybookFetchListResponse.ResponseData)response.data;
            if (latestData != null) {
                latestUsedPlaybookId = latestData.latestUsedPlaybookId;
            }

            Iterator latestIterator = this.model.listeners.iterator();

            while(latestIterator.hasNext()) {
                ((PlaybookListener)latestIterator.next()).onLatestUsedPlaybookIdChanged(latestUsedPlaybookId);
            }
        } else if (!PlaybookNonMultiGuestEnableSetting.INSTANCE.enable() && !MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable() || !this.isRefresh) {
            this.model.onFetchListError("doOnSuccess notOK");
        } else {
            PlaybookAnchorModel.updateRecommendedPlaybooks(this.model, null, "doOnSuccess notOK");
        }

        // The request is recorded as SUCCESS after both the OK and the not-OK branches.
        this.model.updateRequestStatus(this.tagType, this.isRefresh, RequestStatus.SUCCESS);
        TraceLogger.end("PlaybookAnchorModel@281.fetchList$4");
    }
}
