/*
 * A ConstraintLayout row that shows either a gift, with icon and formatted name, or a rich Text
 * message. The constructor inflates the layout and hides the gift container. bindContent then
 * chooses between a gift row, a text row and a hidden layout based on its inputs. Images in a Text
 * are loaded asynchronously through the host Fresco helper, and TextImageLoadCallback receives the
 * result along with this layout and the text.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GiftMessageLayout extends ConstraintLayout {
    public static final int DEFAULT_FLAGS = 0;
    public final ConstraintLayout giftContainer;
    public final AvatarView6 giftIcon;
    public final ScalableTextView2 giftNameText;

    public GiftMessageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewUtils5.inflateInto(ViewUtils5.getLayoutInflater(context), R.layout.h6n, this, true);
        this.giftContainer = (ConstraintLayout) findViewById(R.id.lt9);
        this.giftIcon = (AvatarView6) findViewById(R.id.jlg);
        this.giftNameText = (ScalableTextView2) findViewById(R.id.yw2);
        // The gift container starts hidden so that nothing shows until bindContent makes it
        // visible.
        LiveUtilsKt.setGone(this.giftContainer);
    }

    // Bits of i: 1 clears giftMode, 2 clears text, 4 ignores z.
    public static void bindContent(GiftMessageLayout giftMessageLayout, GiftMode giftMode, Text text, boolean z, int i) {
        if ((i & 1) != 0) {
            giftMode = null;
        }
        if ((i & 2) != 0) {
            text = null;
        }
        // The layout is shown only when z is false or bit 4 is set. Example: i = 0 with z true
        // hides everything; i = 4 with z true continues.
        if ((i & 4) != 0 || !z) {
            // A gift mode takes priority over text, even when both are given.
            if (giftMode != null) {
                LiveUtilsKt.setVisible(giftMessageLayout);
                // A giftId of 0 leaves the whole layout visible but hides the gift container.
                if (giftMode.giftId != 0) {
                    LiveUtilsKt.setVisible(giftMessageLayout.giftContainer);
                    LiveUtilsKt.setVisible(giftMessageLayout.giftIcon);
                    ScalableTextView2 scalableTextView2 = giftMessageLayout.giftNameText;
                    if (scalableTextView2 != null) {
                        // The gift name is inserted into the format string R.string.ovn.
                        scalableTextView2.setText(DisplayUtils3.getStringFormatted(R.string.ovn, giftMode.giftName));
                    }
                    ImageRequestBuilder4 request = ImageLoader2.getInstance().withModel(giftMode.giftIconImage);
                    AvatarView6 avatarView6 = giftMessageLayout.giftIcon;
                    int i2 = 0;
                    // The request is sized to the icon's current width and height. Either value is
                    // 0 if the icon is null or not laid out yet.
                    int width = avatarView6 != null ? avatarView6.getWidth() : 0;
                    AvatarView6 avatarView62 = giftMessageLayout.giftIcon;
                    if (avatarView62 != null) {
                        i2 = avatarView62.getHeight();
                    }
                    request.overrideWidth = width;
                    request.overrideHeight = i2;
                    request.into(giftMessageLayout.giftIcon);
                    // Returns early so the code below, which hides the container for a zero
                    // giftId, does not run.
                    return;
                }
                LiveUtilsKt.setGone(giftMessageLayout.giftContainer);
            } else if (text == null) {
                LiveUtilsKt.setGone(giftMessageLayout);
            } else {
                LiveUtilsKt.setVisible(giftMessageLayout);
                LiveUtilsKt.setVisible(giftMessageLayout.giftContainer);
                // Text mode reuses the gift container but hides the icon, so only the formatted
                // text shows.
                LiveUtilsKt.setGone(giftMessageLayout.giftIcon);
                ScalableTextView2 scalableTextView22 = giftMessageLayout.giftNameText;
                if (scalableTextView22 != null) {
                    // An empty string is passed as the second argument to
                    // TextFormatter4.formatText.
                    scalableTextView22.setText(TextFormatter4.formatText(text, ""));
                }
                List<TextPiece> list = text.pieces;
                // Each image piece starts its own bitmap load; text without pieces skips loading
                // altogether.
                if (list != null) {
                    for (TextPiece textPiece : list) {
                        if (textPiece.type == TextPieceType.IMAGE.getPieceType()) {
                            ((IHostFrescoHelper) ServiceLocator26.getService(IHostFrescoHelper.class)).loadBitmap(textPiece.imageValue.imageModel, new TextImageLoadCallback(giftMessageLayout, text));
                        }
                    }
                }
            }
        } else {
            LiveUtilsKt.setGone(giftMessageLayout);
        }
    }
}
