/*
 * Extends the sticker touch callbacks with a hook that places an interactive sticker into a
 * frame-layout container.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public interface StickerLayerListener extends StickerTouchListener {

    void attachSticker(@NonNull FrameLayout container, @NonNull InteractStickerStruct sticker);

}
