/*
 * One-argument function run with a paid-event status. Only PAY_SUCCESS has an effect: the preview
 * card's countdown stops, the card is reported and hidden with reason OTHERS, and
 * GuideManager.guideShown is set. The room's preview allowance also becomes -1. Every input
 * returns Unit.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;
import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.PaidEventPreview;

public final class PaidEventPayCallback extends Lambda implements Function1 {
    public final LivePaidEventPreviewCardWidget cardWidget;

    @Override
    public final Object invoke(Object obj) {
        if (obj == PaidEventStatus.PAY_SUCCESS) {
            CountDownTimer countDownTimer = this.cardWidget.countDownTimer;
            if (countDownTimer != null) {
                // CountDownTimer.cancel stops further callbacks, so the preview timer's onFinish
                // can no longer write 0 to the allowance or switch the status to MASK.
                countDownTimer.cancel();
            }
            LivePaidEventPreviewCardWidget livePaidEventPreviewCardWidget = this.cardWidget;
            CloseReason closeReason = CloseReason.OTHERS;
            livePaidEventPreviewCardWidget.reportCardClose(false);
            livePaidEventPreviewCardWidget.hideByReason(closeReason, false);
            GuideManager.guideShown = true;
            Room room = this.cardWidget.room;
            PaidEventPreview paidEventPreview = null;
            if (!(room == null || room.liveEventInfo == null)) {
                LiveEventInfo liveEventInfo = room.liveEventInfo;
                paidEventPreview = liveEventInfo.paidEventPreview;
            }
            if (paidEventPreview != null) {
                // -1 differs from the 0 the preview timer writes on expiry and from any
                // remaining-millisecond count.
                paidEventPreview.allowPreviewTime = -1L;
            }
        }
        return Unit.INSTANCE;
    }

    public PaidEventPayCallback(LivePaidEventPreviewCardWidget livePaidEventPreviewCardWidget) {
        // Declares an arity of one for the lambda base.
        super(1);
        this.cardWidget = livePaidEventPreviewCardWidget;
    }
}
