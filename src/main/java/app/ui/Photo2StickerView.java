/*
 * Sticker view contract: read its bitmap and cutout progress state, set progress, visibility and
 * editing, hide the outline, and preview source and result bitmaps.
 */
package app.ui;

import android.graphics.Bitmap;

public interface Photo2StickerView extends ApiComponent {
    Bitmap getBitmap();

    CutoutType getProgressState();

    void hideOutline();

    void setEditEnabled(boolean enabled);

    void setProgress(int progress);

    void setVisibility(boolean visible);

    void showPreview(Bitmap source, Bitmap result);
}
