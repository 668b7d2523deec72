/*
 * Adds sticker interact and remove checks, plus a time and file path match, to touch listening.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public interface StickerInteractionCallbacks extends StickerTouchListener {
    boolean canInteract(InteractStickerStruct struct);

    boolean canRemove(InteractStickerStruct struct);

    boolean matchesTime(long currentTimeMs, String filePath);
}
