/*
 * Error consumer for the model's list fetch. Two feature settings and the refresh flag decide
 * whether it clears the recommended list or reports a fetch error, and in both cases it records
 * FAILED for the tag type.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting;

public final class FetchListErrorHandler<T> implements Consumer2<Throwable> {
    public final boolean isRefresh;
    public final PlaybookAnchorModel model;
    public final int tagType;

    public FetchListErrorHandler(int tagType, PlaybookAnchorModel model, boolean isRefresh) {
        this.isRefresh = isRefresh;
        this.model = model;
        this.tagType = tagType;
    }

    @Override
    public final void accept(Throwable t) {
        TraceLogger.begin("PlaybookAnchorModel@281.fetchList$5");
        // The list is set to null only when either setting is on and this is a refresh; a failed
        // non-refresh load always takes the onFetchListError branch.
        if ((PlaybookNonMultiGuestEnableSetting.INSTANCE.enable() || MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable()) && this.isRefresh) {
            PlaybookAnchorModel.updateRecommendedPlaybooks(this.model, null, "fetchList doOnError");
        } else {
            this.model.onFetchListError("fetchList doOnError");
        }

        this.model.updateRequestStatus(this.tagType, this.isRefresh, RequestStatus.FAILED);
        TraceLogger.end("PlaybookAnchorModel@281.fetchList$5");
    }
}
