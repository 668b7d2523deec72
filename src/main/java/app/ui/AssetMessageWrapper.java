/*
 * Presents an asset message as a public-area item. Its text content is always null. Its user comes
 * from the message's display text, not from a dedicated user field. The lookup walks the
 * display-text pieces in order and returns the user value of the first user-typed piece that has
 * one.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.AssetMessage;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdk.model.message.common.TextPieceUser;

public final class AssetMessageWrapper extends PublicAreaMessageItem<AssetMessage> {
    public AssetMessageWrapper(AssetMessage message) {
        super(message);
    }

    @Override
    public final CharSequence getContent() {
        return null;
    }

    @Override
    public final User getUser() {
        TextPieceUser userValue;
        // With no common data or no display text there is nothing to scan, so the item has no
        // user.
        if (((AssetMessage) this.message).baseMessage == null || ((AssetMessage) this.message).baseMessage.displayText == null) {
            return null;
        }
        // The first user piece of the display text names the user
        for (TextPiece textPiece : ((AssetMessage) this.message).baseMessage.displayText.pieces) {
            if (textPiece.type == TextPieceType.USER.getPieceType() && (userValue = textPiece.userValue) != null) {
                return userValue.user;
            }
        }
        return null;
    }
}
