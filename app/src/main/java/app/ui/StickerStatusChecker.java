/*
 * Decides whether a room sticker may be edited, based only on its review status code.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomSticker;

public final class StickerStatusChecker {
    public static final boolean isEditable(RoomSticker roomSticker) {
        int reviewStatus = roomSticker.reviewStatus;
        // Editable only when reviewStatus is 0, 2 or 5; any other code, such as 1, returns false.
        if (reviewStatus != 2) {
            if (reviewStatus != 5) {
                if (reviewStatus != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
