/*
 * View model error consumer for a list fetch. It logs the failure and drops the tag type from
 * pendingFetchTypes when either playbook setting is on. It then forwards the throwable to the
 * optional feedback callback, with trace markers around the work.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting;

public final class FetchListFailureCallback<T> implements Consumer2<Throwable> {
    public final PlaybookAnchorViewModel viewModel;
    public final int tagType;

    /**
     * May be null, and then a failure is only logged and traced.
     */
    public final UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> callback;

    public FetchListFailureCallback(PlaybookAnchorViewModel viewModel, int tagType, UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> callback) {
        this.viewModel = viewModel;
        this.tagType = tagType;
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) {
        TraceLogger.begin("PlaybookAnchorViewModel@aab5.fetchList$2");
        Logger26.info("PlaybookAnchorViewModel", "fetchList failure");
        if (PlaybookNonMultiGuestEnableSetting.INSTANCE.enable() || MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable()) {
            // The pending entry is cleared only under these settings; with both off, a failure
            // leaves pendingFetchTypes untouched.
            this.viewModel.pendingFetchTypes.remove(this.tagType);
        }

        UserFeedbackCallback<ExtraBaseResponse<PlaybookFetchListResponse.ResponseData>> feedbackCallback = this.callback;
        if (feedbackCallback != null) {
            feedbackCallback.onFailed(throwable);
        }
        TraceLogger.end("PlaybookAnchorViewModel@aab5.fetchList$2");
    }
}
