/*
 * Returns false only when the context is in battle and the message reports supportDisplayText;
 * every other combination returns true.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public final class DisplayTextFilter implements MessageFilter2 {
    @Override
    public final boolean filter(IMessage msg, MessageContext3 context) {
        BaseMessage2 message = (BaseMessage2) msg;
        return !context.isBattle || !message.supportDisplayText();
    }
}
