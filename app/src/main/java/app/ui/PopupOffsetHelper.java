/*
 * Computes x and y offsets for placing a popup next to an anchor view, choosing fixed converted
 * distances from three flags: sticker, special anchor and emoji. The sticker flag is checked
 * first, and under it the emoji flag has no effect. Each non-plain x offset subtracts half the
 * anchor width, using integer division.
 */
package app.ui;

import android.view.View;
import kotlin.math.MathKt;

public final class PopupOffsetHelper {
    public static final PopupOffsetHelper INSTANCE = new PopupOffsetHelper();

    public static int getPopupOffsetX(View anchor, boolean isEmoSticker, boolean isSpecialAnchor, boolean isEmoji) {
        Integer gapDp = 6;
        Integer baseDp = 100;
        if (!isEmoSticker) {
            if (!isEmoji && !isSpecialAnchor) {
                return MathKt.roundToInt(DpConverter2.toDp(16));
            }
            // With converted values of 100 and 6 and an anchor 40 wide, an emoji popup gets 100 -
            // 20 - 6 = 74; a special popup that is not an emoji subtracts the converted 4 instead
            // of 6.
            return MathKt.roundToInt(DpConverter2.toDp(baseDp)) - anchor.getWidth() / 2
                    - MathKt.roundToInt(isEmoji ? DpConverter2.toDp(gapDp) : DpConverter2.toDp(Integer.valueOf(4)));
        }
        if (isSpecialAnchor) {
            return -(MathKt.roundToInt(DpConverter2.toDp(baseDp)) - anchor.getWidth() / 2 + MathKt.roundToInt(DpConverter2.toDp(gapDp)));
        }
        return -(MathKt.roundToInt(DpConverter2.toDp(baseDp)) - anchor.getWidth() / 2) + MathKt.roundToInt(DpConverter2.toDp(36));
    }

    public static int getPopupOffsetY(boolean isEmoSticker, boolean isSpecialAnchor, boolean isEmoji) {
        int offset;
        if (!isEmoSticker) {
            if (isEmoji || isSpecialAnchor) {
                return MathKt.roundToInt(DpConverter2.toDp(8));
            }
            offset = MathKt.roundToInt(DpConverter2.toDp(5));
        } else {
            offset = MathKt.roundToInt(DpConverter2.toDp(6));
        }
        // Only the plain and sticker cases shift upward; emoji or special popups outside stickers
        // get a positive 8.
        return -offset;
    }
}
