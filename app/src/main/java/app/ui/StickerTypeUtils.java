/*
 * Treats sticker types 2, 6 and 7 as high priority always, and type 3 only in god mode.
 */
package app.ui;

public final class StickerTypeUtils {
    public static boolean isHighPriorityType(int stickerType, boolean isInGodMode) {
        boolean highPriority = stickerType == 2 || stickerType == 6 || stickerType == 7;
        return isInGodMode ? highPriority || stickerType == 3 : highPriority;
    }
}
