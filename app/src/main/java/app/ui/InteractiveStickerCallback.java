/*
 * Adds a click callback to the sticker touch listener that receives the tapped view and its
 * interactive sticker data.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public interface InteractiveStickerCallback extends StickerTouchListener {
    void onInteractStickerClick(View view, InteractStickerStruct stickerStruct);
}
