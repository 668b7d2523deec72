/*
 * Builds a fixed array of four message handlers (text, gift, like and chat, in that order), each
 * given the same data channel, plus a separate zero-length array.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MessageHandlerRegistry {
    public MessageHandler2[] handlers;
    public MessageHandler2[] emptyHandlers;

    public MessageHandlerRegistry(Context context, DataChannel dataChannel) {
        handlers = new MessageHandler2[]{
            new TextMessageHandler(dataChannel),
            new GiftMessageHandler(dataChannel),
            new LikeMessageHandler(dataChannel),
            new ChatMessageHandler(dataChannel)
        };
        emptyHandlers = new MessageHandler2[0];
    }
}
