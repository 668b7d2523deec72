/*
 * Listens for IMessage deliveries on behalf of LiveAsrHostWidget, registered as a SYNC listener
 * with a fixed tag: every message, whatever its content, sets giftReceived on the widget and then
 * calls its onGiftMessage.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.asr.LiveAsrHostWidget;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class GiftMessageListener implements OnIMMessageListener {
    public final LiveAsrHostWidget widget;

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    public GiftMessageListener(LiveAsrHostWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onMessage(IMessage message) {
        LiveAsrHostWidget liveAsrHostWidget = widget;
        // The flag is set before onGiftMessage runs, so that method already sees giftReceived as
        // true.
        liveAsrHostWidget.giftReceived = true;
        System.currentTimeMillis();
        liveAsrHostWidget.getClass();
        liveAsrHostWidget.onGiftMessage();
    }

    @Override
    public final String messageListenerBizTag() {
        return "host asr widget gift listener";
    }
}
