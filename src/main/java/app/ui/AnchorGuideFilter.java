/*
 * Returns false for anchor-guide messages with guide type 4, 6 or 9 while the context is in
 * battle, and true in every other case.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class AnchorGuideFilter implements MessageFilter2 {
    @Override
    public final boolean filter(IMessage msg, MessageContext3 context) {
        // The cast throws ClassCastException for any other message class.
        LinkMicAnchorGuideMessage guide = (LinkMicAnchorGuideMessage) msg;
        if (context.isBattle) {
            int type = guide.guideType;
            if (type == 4 || type == 9 || type == 6) return false;
        }
        return true;
    }
}
