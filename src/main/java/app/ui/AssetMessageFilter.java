/*
 * Returns true for an asset message that is hidden or lacks a base message or display text; a
 * message of any other type fails the cast.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.AssetMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class AssetMessageFilter implements MessageFilter {

    @Override
    public final boolean filter(IMessage message, MessageContext context) {
        return !((AssetMessage)message).showMessage ||
                ((AssetMessage)message).baseMessage == null ||
                ((AssetMessage)message).baseMessage.displayText == null;
    }
}
