/*
 * Callback for a playbook start request that logs the outcome and forwards it to an optional outer
 * callback. On success it passes the response on, then posts PlaybookStartAnchorEvent on the view
 * model's data channel. On failure it logs an error line with the error code, the message, the
 * playbook and the three ids, then forwards the throwable.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;
import com.bytedance.android.livesdk.model.PlaybookStartAnchorEvent;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStartCallback implements UserFeedbackCallback<Object> {
    public final PlaybookAnchorViewModel viewModel;
    /**
     * May be null. Results are then only logged, and on success the event is still posted.
     */
    public final UserFeedbackCallback<ExtraBaseResponse<PlaybookStartResponse.ResponseData>> callback;
    public final Playbook playbook;
    /**
     * These boxed ids may be null, and a null id is logged as the text null.
     */
    public final Long playbookId;
    public final Long playbookContentId;
    public final Long originalPlaybookContentId;


    public PlaybookStartCallback(
            PlaybookAnchorViewModel viewModel,
            UserFeedbackCallback<ExtraBaseResponse<PlaybookStartResponse.ResponseData>> userFeedbackCallback,
            Playbook playbook,
            Long playbookId,
            Long playbookContentId,
            Long originalPlaybookContentId) {
        this.viewModel = viewModel;
        this.callback = userFeedbackCallback;
        this.playbook = playbook;
        this.playbookId = playbookId;
        this.playbookContentId = playbookContentId;
        this.originalPlaybookContentId = originalPlaybookContentId;
    }

    /**
     * getClass() throws if viewModel is null, and its dataChannel is used afterwards. The outer
     * callback runs before the event is posted, so its work comes first.
     */
    @Override
    public final void onSuccess(Object object) {
        this.viewModel.getClass();
        Logger26.info("PlaybookAnchorViewModel", "start successfully");
        UserFeedbackCallback<ExtraBaseResponse<PlaybookStartResponse.ResponseData>> userFeedbackCallback = this.callback;
        // The raw cast passes the response object on exactly as received, with no type check at
        // this point.
        if (userFeedbackCallback != null) {
            ((UserFeedbackCallback) userFeedbackCallback).onSuccess(object);
        }
        this.viewModel.dataChannel.notifyEvent(PlaybookStartAnchorEvent.class);
    }

    /**
     * th may be null. The error code and message are then logged as null, and getErrorCodeOf is
     * not called. For code 5 and message x, the line begins start failure, errorCode=5
     * ,errorMessage=x.
     */
    @Override
    public final void onFailed(Throwable th) {
        this.viewModel.getClass();
        // The key is built from 0 and the view model's tag, then used as the tag of the error log.
        String playKey = PlayKeyUtils.buildPlayKey(0, "PlaybookAnchorViewModel");
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("start failure, errorCode=");
        sb.append(th != null ? Integer.valueOf(PlaybookUtilKt.getErrorCodeOf(th)) : null);
        sb.append(" ,errorMessage=");
        sb.append(th != null ? th.getMessage() : null);
        sb.append(", playbook=");
        sb.append(this.playbook != null ? PlaybookUtilKt.playbookToString(this.playbook) : null);
        sb.append(", playbookId=");
        sb.append(this.playbookId);
        sb.append(", playbookContentId=");
        sb.append(this.playbookContentId);
        sb.append(", originalPlaybookContentId=");
        sb.append(this.originalPlaybookContentId);
        LinkMicALogger.e(playKey, StringBuilderUtils.buildString(sb), null, null);
        UserFeedbackCallback<ExtraBaseResponse<PlaybookStartResponse.ResponseData>> userFeedbackCallback = this.callback;
        if (userFeedbackCallback != null) {
            userFeedbackCallback.onFailed(th);
        }
    }
}
