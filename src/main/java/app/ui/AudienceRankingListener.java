/*
 * Listens for room user-sequence and live-rank IM messages and hands each one to its own coroutine
 * on the supplied scope. The constructor builds the event flows and then registers this listener
 * for both message types with the message manager found in the data channel. Callbacks arrive
 * asynchronously, and the coroutines reach the flows through the listener reference passed to
 * them.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.OecLiveRankMessage;
import com.bytedance.android.livesdk.model.message.RoomUserSeqMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class AudienceRankingListener implements OnIMMessageListener {

    public final DataChannel channel;
    public final CoroutineContextHolder scope;
    public final EventFlow2 userSeqFlow;
    /**
     * Refers to the same flow object as userSeqFlow, so anything emitted or collected through
     * either name shares one stream.
     */
    public final EventFlow2 rankBuffer;
    public final EventFlow2 messageFlow;
    /**
     * Refers to the same flow object as messageFlow.
     */
    public final EventFlow2 messageFlowAlias;

    @Override
    public final IMListenerType messageListenerType() {
        // ASYNC delivery means onMessage can run off the main thread, which is why work is moved
        // into coroutines rather than done inline.
        return IMListenerType.ASYNC;
    }

    @Override
    public final void onMessage(IMessage message) {
        // Message types other than these two are ignored, even though only these two were
        // registered for.
        if (message instanceof RoomUserSeqMessage) {
            CoroutineLauncher6.launch(this.scope, null, null, new AudienceRankingOnMessage(this, message, null), 3);
        } else if (message instanceof OecLiveRankMessage) {
            CoroutineLauncher6.launch(this.scope, null, null, new AudienceRankingOnMessageAlt(this, message, null), 3);
        }
    }

    public AudienceRankingListener(DataChannel channel, CoroutineContextHolder scope) {
        this.channel = channel;
        this.scope = scope;
        this.userSeqFlow = ChannelFactory2.createFlow(0, 1, OverflowStrategy.DROP_OLDEST);
        this.rankBuffer = this.userSeqFlow;
        this.messageFlow = ChannelFactory2.createFlow(0, 4, OverflowStrategy.DROP_OLDEST);
        // Flows are assigned before registration so that an asynchronous callback arriving during
        // construction finds every field set.
        this.messageFlowAlias = this.messageFlow;

        IMessageManager manager = (IMessageManager) channel.query(MessageManagerKey.class);
        // Without a message manager in the channel nothing is registered, and this listener never
        // receives messages.
        if (manager != null) {
            manager.addMessageListener(MessageType2.USER_SEQ.getIntType(), this);
            manager.addMessageListener(MessageType2.OEC_LIVE_RANK_MESSAGE.getIntType(), this);
        }
    }

    @Override
    public final String messageListenerBizTag() {
        return "AudienceRankingMessageListener";
    }
}
