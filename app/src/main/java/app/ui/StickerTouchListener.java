/*
 * Click and drag callbacks for an interactive sticker, each returning a boolean; drag also
 * receives the touch point.
 */
package app.ui;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public interface StickerTouchListener {

    boolean onStickerClick(@NonNull InteractStickerStruct sticker);

    boolean onStickerDrag(@NonNull InteractStickerStruct sticker, @NonNull PointF point);

}
