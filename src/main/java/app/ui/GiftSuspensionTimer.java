/*
 * Countdown timer whose duration is given in milliseconds. When it runs out, it sets the gift
 * suspension's status to 0 and sends LiveGiftSuspensionEvent with false through the data channel.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.livesdk.gift.event.LiveGiftSuspensionEvent;
import com.bytedance.android.livesdkapi.depend.model.live.GiftSuspension;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftSuspensionTimer extends CountDownTimer {
    public final DataChannel channel;
    public final GiftSuspension suspension;

    public GiftSuspensionTimer(long j, GiftSuspension giftSuspension, DataChannel dataChannel) {
        // Ticks every 1000 ms, but onTick is empty, so only the finish has any effect.
        super(j, 1000L);
        this.suspension = giftSuspension;
        this.channel = dataChannel;
    }

    @Override
    public final void onFinish() {
        GiftSuspension giftSuspension = this.suspension;
        // Either the suspension or the channel may be null; each step is skipped on its own when
        // its target is null.
        if (giftSuspension != null) {
            giftSuspension.status = 0;
        }
        DataChannel dataChannel = this.channel;
        if (dataChannel != null) {
            dataChannel.nU(LiveGiftSuspensionEvent.class, Boolean.FALSE);
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
