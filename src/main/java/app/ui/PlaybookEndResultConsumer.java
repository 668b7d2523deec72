/*
 * Consumer for a successful end request on the anchor view model. It logs, clears the model's
 * pendingRequests, hands the raw response to the optional callback, then resets the reporter's
 * page and session fields. Those fields become empty strings and pageShown becomes false.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookEndResponse;

public final class PlaybookEndResultConsumer<T> implements Consumer2 {
    public final PlaybookAnchorViewModel model;
    public final UserFeedbackCallback<ExtraBaseResponse<PlaybookEndResponse.ResponseData>> callback;

    public PlaybookEndResultConsumer(PlaybookAnchorViewModel playbookAnchorViewModel, UserFeedbackCallback<ExtraBaseResponse<PlaybookEndResponse.ResponseData>> userFeedbackCallback) {
        this.model = playbookAnchorViewModel;
        this.callback = userFeedbackCallback;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PlaybookAnchorViewModel@aab5.end$1");
        Logger26.i("PlaybookAnchorViewModel", "end successfully");
        // Pending requests are cleared before the callback is notified.
        this.model.pendingRequests.clear();
        UserFeedbackCallback<ExtraBaseResponse<PlaybookEndResponse.ResponseData>> userFeedbackCallback = this.callback;
        // The callback is optional; with none supplied, only the clearing and resets happen.
        if (userFeedbackCallback != null) {
            ((UserFeedbackCallback) userFeedbackCallback).onSuccess(o);
        }
        // These are static fields, so the reset affects every reader of PlaybookEventReporter2,
        // not just this model.
        PlaybookEventReporter2.pageId = "";
        PlaybookEventReporter2.pageName = "";
        PlaybookEventReporter2.pageTab = "";
        PlaybookEventReporter2.pageShown = false;
        PlaybookEventReporter2.contentKey = "";
        PlaybookEventReporter2.sessionId = "";
        TraceLogger.end("PlaybookAnchorViewModel@aab5.end$1");
    }
}
