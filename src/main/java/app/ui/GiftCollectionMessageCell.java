/*
 * Display item for a gift-collection update message that has no user and no extra text and shows a
 * fixed icon. The image work happens in setSpanCallback. The caller passes in an
 * ImageReadyListener, and the cell asks the host image helper to load the collected gift's image.
 * GiftCollectionImageCallback then hands a mutable copy of that bitmap, together with this cell,
 * back to the listener.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftCollectionUpdateMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftCollectionMessageCell extends PublicAreaMessageItem<GiftCollectionUpdateMessage> implements IconSpanHost {
    @Override
    public final CharSequence getExtraText() {
        return null;
    }

    @Override
    public final int getIconResource() {
        return R.drawable.ey9;
    }

    @Override
    public final User getUser() {
        return null;
    }

    /**
     * Does nothing unless the message carries display text. The check below then needs either a
     * cached pattern for text.key or a non-null defaultPattern before any image is requested.
     */
    @Override
    public final void setSpanCallback(ImageReadyListener imageReadyListener) {
        CommonMessageData commonMessageData = ((GiftCollectionUpdateMessage) this.message).baseMessage;
        if (commonMessageData != null) {
            Text text = commonMessageData.displayText;
            if (text != null) {
                String str2 = text.defaultPattern;
                // Give up when neither a pattern for the key nor a default pattern is available
                if (text.key == null || TextPatternCache.getInstance().findPattern(text.key) == null) {
                    if (str2 == null) {
                        return;
                    }
                }
                // Each gift-type piece with a giftValue starts its own load. The image always
                // comes from the message's gift collection rather than from the piece, so several
                // gift pieces each request that same image.
                for (TextPiece textPiece : text.pieces) {
                    if (textPiece.type == TextPieceType.GIFT.getPieceType() && textPiece.giftValue != null) {
                        Gift gift = ((GiftCollectionUpdateMessage) this.message).giftCollection.gift;
                        // A missing gift ends the whole method, so any later pieces are skipped.
                        if (gift == null) {
                            return;
                        }
                        ImageModel imageModel = gift.image;
                        ((IHostFrescoHelper) ServiceLocator26.getService(IHostFrescoHelper.class)).loadBitmap(imageModel, new GiftCollectionImageCallback(this, imageReadyListener));
                    }
                }
            }
        }
    }

    public GiftCollectionMessageCell(GiftCollectionUpdateMessage giftCollectionUpdateMessage) {
        super(giftCollectionUpdateMessage);
    }
}
