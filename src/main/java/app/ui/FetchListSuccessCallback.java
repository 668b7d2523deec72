/*
 * Success counterpart of FetchListFailureCallback on the view model. It logs the result and drops
 * the tag type from pendingFetchTypes when either playbook setting is on. It then passes the
 * response to the optional feedback callback's onSuccess as it is, without checking its status.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting;

public final class FetchListSuccessCallback<T> implements Consumer2<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> {
    public final PlaybookAnchorViewModel viewModel;
    public final int tagType;

    /**
     * Optional; when null, only the pending entry is updated.
     */
    public final UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> callback;

    public FetchListSuccessCallback(PlaybookAnchorViewModel viewModel, int tagType, UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> callback) {
        this.viewModel = viewModel;
        this.tagType = tagType;
        this.callback = callback;
    }

    @Override
    public final void accept(ExtraBaseResponse<PlaybookFetchListResponse.ResponseData> response) {
        TraceLogger.begin("PlaybookAnchorViewModel@aab5.fetchList$1");
        Logger26.info("PlaybookAnchorViewModel", "fetchList successfully");

        if (PlaybookNonMultiGuestEnableSetting.INSTANCE.enable() || MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable()) {
            // The entry is removed before the callback runs, so anything the callback does already
            // sees this tag type gone from pendingFetchTypes.
            this.viewModel.pendingFetchTypes.remove(this.tagType);
        }

        UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> feedbackCallback = this.callback;
        if (feedbackCallback != null) {
            feedbackCallback.onSuccess(response);
        }
        TraceLogger.end("PlaybookAnchorViewModel@aab5.fetchList$1");
    }
}
