/*
 * Resolves the user for an asset message from the first user-typed piece of its display text,
 * ignoring the user passed in. INSTANCE is the shared instance callers use.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.AssetMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdk.model.message.common.TextPieceUser;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

public final class AssetUserResolver extends PublicScreenMessageFilter<AssetMessage> {
    public static final AssetUserResolver INSTANCE = new AssetUserResolver();

    @Override
    public final User resolveUser(User user, Object message) {
        Text displayText;
        TextPieceUser userValue;
        // The message is cast to BaseMessage, so passing any other type throws ClassCastException.
        CommonMessageData commonMessageData = ((BaseMessage) message).baseMessage;
        // Each link of the chain is null-checked, including the piece list, so a partly filled
        // message yields null instead of failing.
        if (commonMessageData != null && (displayText = commonMessageData.displayText) != null && displayText.pieces != null) {
            for (TextPiece textPiece : displayText.pieces) {
                if (textPiece.type == TextPieceType.USER.getPieceType() && (userValue = textPiece.userValue) != null) {
                    return userValue.user;
                }
            }
            // The pieces exist but none is a user piece with a user value, for example only string
            // pieces, so there is no user.
            return null;
        }
        return null;
    }
}
