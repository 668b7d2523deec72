/*
 * Handles noticeboard IM messages for one controller, logging each message type first. Type 1
 * hands non-null content to the controller tagged "IM_review". Type 2 accepts content whose
 * version is non-positive or newer than the last one seen, records that version, and pushes any
 * review info into the draft cache and the status report. It then stops the aux stream and clears
 * the record. Other types are only logged.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import kotlin.Pair;

import webcast.data.multi_guest_play.NoticeboardContent;
import webcast.data.multi_guest_play.NoticeboardReviewInfo;
import webcast.im.NoticeboardMessage;

public final class NoticeboardMessageListener implements OnMessageListener {
    /**
     * Holds lastVersion, which is read and written here to order type-2 updates.
     */
    public final NoticeboardController controller;
    public final DataChannel dataChannel;

    public NoticeboardMessageListener(NoticeboardController controller, DataChannel dataChannel) {
        this.controller = controller;
        this.dataChannel = dataChannel;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if ((iMessage instanceof NoticeboardMessage) && iMessage != null) {
            NoticeboardMessage noticeboardMessage = (NoticeboardMessage) iMessage;
            String str = "NoticeboardController";
            LiveLogger.info(str, "NoticeboardMessage received messageType=" + noticeboardMessage.messageType);
            int i = noticeboardMessage.messageType;
            if (i != 1) {
                if (i == 2) {
                    NoticeboardContent noticeboardContent = noticeboardMessage.noticeboardContent;
                    if (noticeboardContent != null) {
                        long j = noticeboardContent.version;
                        // A version of 0 or less skips the ordering check and still overwrites
                        // lastVersion. For example, with lastVersion 5, an incoming 3 is ignored,
                        // while an incoming 0 is accepted and resets lastVersion to 0.
                        if (j <= 0 || j > this.controller.lastVersion) {
                            this.controller.lastVersion = j;
                            NoticeboardReviewInfo noticeboardReviewInfo = noticeboardContent.lastReviewInfo;
                            if (noticeboardReviewInfo != null) {
                                // The cache entry is keyed by the review info's media node id and
                                // updated with its review status through the data channel.
                                DraftCacheManager.Companion.getInstance().updateByNoticeboardIM(this.dataChannel, new Pair<>(noticeboardReviewInfo.mediaNodeId, noticeboardReviewInfo.reviewStatus));
                                NoticeboardUtils.reportReviewStatus(noticeboardReviewInfo.reviewStatus);
                            }
                        }
                    }
                    // This runs for every type-2 message, including ones with missing or stale
                    // content.
                    this.controller.stopAuxStreamAndClearRecord(SessionEndReason.IM);
                }
            } else {
                NoticeboardContent noticeboardContent2 = noticeboardMessage.noticeboardContent;
                if (noticeboardContent2 != null) {
                    this.controller.onNoticeboardMessage(noticeboardContent2, "IM_review");
                }
            }
        }
    }
}
