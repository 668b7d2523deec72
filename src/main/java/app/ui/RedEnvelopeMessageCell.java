/*
 * Display item for a red-envelope message: no user, no extra text, a fixed icon, and isExpandable
 * always false. The constructor walks the pieces of the message's display text and asks the host
 * image helper to load the image of each image piece. RedEnvelopeImageCallback only logs success,
 * so the bitmaps delivered to it are not kept by this cell.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdk.model.message.common.TextPieceImage;
import com.bytedance.android.livesdk.model.message.redenvelope.RedEnvelopMessage;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public final class RedEnvelopeMessageCell extends PublicAreaMessageItem<RedEnvelopMessage> {
    @Override
    public final CharSequence getExtraText() {
        return null;
    }

    @Override
    public final int getIconResource() {
        return R.drawable.f8t;
    }

    @Override
    public final User getUser() {
        return null;
    }

    @Override
    public final boolean isExpandable() {
        return false;
    }

    public RedEnvelopeMessageCell(RedEnvelopMessage redEnvelopMessage) {
        super(redEnvelopMessage);
        // If baseMessage, displayText or pieces is missing, preloading is skipped without error
        // and the cell is still built.
        CommonMessageData commonMessageData = redEnvelopMessage.baseMessage;
        if (commonMessageData != null) {
            Text text = commonMessageData.displayText;
            if (text != null) {
                List list = text.pieces;
                if (list != null) {
                    // Preload the images of all image pieces in the display text
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        TextPiece textPiece = (TextPiece) it.next();
                        if (textPiece.type == TextPieceType.IMAGE.getPieceType()) {
                            // The service is looked up again for each image piece, and that piece
                            // is skipped when the lookup returns null.
                            IHostFrescoHelper iHostFrescoHelper = (IHostFrescoHelper) ServiceLocator26.getService(IHostFrescoHelper.class);
                            if (iHostFrescoHelper != null) {
                                // An image piece without imageValue still triggers a load, with a
                                // null image model.
                                ImageModel imageModel = null;
                                TextPieceImage textPieceImage = textPiece.imageValue;
                                if (textPieceImage != null) {
                                    imageModel = textPieceImage.imageModel;
                                }
                                // Each load gets its own callback, whose only effect is a log
                                // line.
                                iHostFrescoHelper.loadBitmap(imageModel, new RedEnvelopeImageCallback());
                            }
                        }
                    }
                }
            }
        }
    }
}
