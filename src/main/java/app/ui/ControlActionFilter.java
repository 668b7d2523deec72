/*
 * Returns true only for control messages whose action is 1 or 2, and false for every other action
 * value, including 0.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ControlMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class ControlActionFilter implements MessageFilter2 {
    @Override
    public final boolean filter(IMessage msg, MessageContext3 context) {
        int action = ((ControlMessage) msg).action;
        return action == 1 || action == 2;
    }
}
