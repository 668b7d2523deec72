/*
 * Parameters for a gift-unlock bubble. GiftGuideBubbleShowListener reads messageType from them to
 * pick its tracking. The flag constructor substitutes defaults bit by bit.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.GiftUnlockMessage;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class GiftUnlockBubbleParams {
    public final Long id;
    public final ImageModel image;
    public final Text text;
    public final GuideType4 messageType;
    public final GiftUnlockMessage unlockMessage;
    public final DialogCallbacks2 callback;
    public final Integer firstValue;
    public final Integer secondValue;

    // Bits of defaults pick the default value for the matching argument.
    public GiftUnlockBubbleParams(Long id, ImageModel image, Text text, GuideType4 messageType, GiftUnlockMessage unlockMessage, Integer firstValue, Integer secondValue, int defaults) {
        // Only bits 0x8, 0x10, 0x40 and 0x80 are read; id, image and text are always stored as
        // given. Example: defaults 0x18 gives type GIFT_UNLOCK and a null unlockMessage.
        GuideType4 t = (defaults & 0x8) != 0 ? GuideType4.GIFT_UNLOCK : messageType;
        GiftUnlockMessage u = (defaults & 0x10) != 0 ? null : unlockMessage;
        // No constructor argument feeds callback, so it is always null.
        this.callback = null;

        Integer f = (defaults & 0x40) != 0 ? null : firstValue;
        Integer s = (defaults & 0x80) != 0 ? null : secondValue;

        this.id = id;
        this.image = image;
        this.text = text;
        this.messageType = t;
        this.unlockMessage = u;
        this.firstValue = f;
        this.secondValue = s;
    }
}
