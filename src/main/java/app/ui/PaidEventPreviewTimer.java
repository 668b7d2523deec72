/*
 * Counts down a paid event's preview in one-second steps. Each tick writes the remaining
 * milliseconds to the card's countdown text, to the room's allowPreviewTime, to
 * PreviewRemainTimeDataCenter and to the card's remainTime. On finish it writes zero to each,
 * reports and hides the card with reason TIMEOUT, and moves the status channel from PREVIEW to
 * MASK. PaidEventPayCallback cancels it on payment.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;
import com.bytedance.android.livesdk.dataChannel.PaidEventStatusChannel;
import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import webcast.data.PaidEventPreview;

public final class PaidEventPreviewTimer extends CountDownTimer {
    public final LivePaidEventPreviewCardWidget cardWidget;

    @Override
    public final void onFinish() {
        LivePaidEventPreviewCardWidget livePaidEventPreviewCardWidget = this.cardWidget;
        TextView textView = livePaidEventPreviewCardWidget.countDownText;
        PaidEventPreview paidEventPreview = null;
        if (textView != null) {
            // The last onTick comes before zero, so the text is forced to show zero here.
            textView.setText(livePaidEventPreviewCardWidget.formatCountDown(0L));
        }
        LivePaidEventPreviewCardWidget livePaidEventPreviewCardWidget2 = this.cardWidget;
        CloseReason closeReason = CloseReason.TIMEOUT;
        livePaidEventPreviewCardWidget2.reportCardClose(false);
        livePaidEventPreviewCardWidget2.hideByReason(closeReason, false);
        Room room = this.cardWidget.room;
        if (!(room == null || room.liveEventInfo == null)) {
            LiveEventInfo liveEventInfo = room.liveEventInfo;
            paidEventPreview = liveEventInfo.paidEventPreview;
        }
        if (paidEventPreview != null) {
            paidEventPreview.allowPreviewTime = 0L;
        }
        // The room id is boxed, or null when the card has no room.
        PreviewRemainTimeDataCenter.saveRemainTime(0L, room != null ? Long.valueOf(room.getId()) : null);
        LivePaidEventPreviewCardWidget livePaidEventPreviewCardWidget3 = this.cardWidget;
        livePaidEventPreviewCardWidget3.remainTime = 0L;
        // The status changes only while it is still PREVIEW; any other status is left as is.
        if (livePaidEventPreviewCardWidget3.dataChannel.get(PaidEventStatusChannel.class) == PaidEventStatus.PREVIEW) {
            this.cardWidget.dataChannel.put(PaidEventStatusChannel.class, PaidEventStatus.MASK);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        LivePaidEventPreviewCardWidget livePaidEventPreviewCardWidget = this.cardWidget;
        TextView textView = livePaidEventPreviewCardWidget.countDownText;
        PaidEventPreview paidEventPreview = null;
        if (textView != null) {
            // Example: with 30000 ms in the future, ticks arrive about 1000 ms apart near 30000,
            // 29000 and so on. The text, the allowance, the store and the field all get the same
            // value.
            textView.setText(livePaidEventPreviewCardWidget.formatCountDown(millisUntilFinished));
        }
        Room room = this.cardWidget.room;
        if (!(room == null || room.liveEventInfo == null)) {
            LiveEventInfo liveEventInfo = room.liveEventInfo;
            paidEventPreview = liveEventInfo.paidEventPreview;
        }
        if (paidEventPreview != null) {
            paidEventPreview.allowPreviewTime = millisUntilFinished;
        }
        PreviewRemainTimeDataCenter.saveRemainTime(millisUntilFinished, room != null ? Long.valueOf(room.getId()) : null);
        this.cardWidget.remainTime = millisUntilFinished;
    }

    public PaidEventPreviewTimer(long millisInFuture, LivePaidEventPreviewCardWidget livePaidEventPreviewCardWidget) {
        // The tick interval is fixed at 1000 ms; millisInFuture is the full preview length.
        super(millisInFuture, 1000L);
        this.cardWidget = livePaidEventPreviewCardWidget;
    }
}
