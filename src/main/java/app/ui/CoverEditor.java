/*
 * Declares cover-editor setters for selection, loading, enabling, alpha, frame time, scale,
 * rotation and crop bounds, plus getters for the crop, cover info, image path, effect config,
 * current time, readiness and the rendered or cover bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** Cover/thumbnail editing component fragment. */
public interface CoverEditor extends ComponentMarker {
    void setSelected(boolean selected);
    void setLoading(boolean loading);
    void setEnabledState(boolean enabled);
    void setAlpha(float alpha);
    void setFrameTime(boolean accurate, long timeMs);
    void setScale(float scaleX, float scaleY);
    void setRotation(float rotation);
    void setCropRectBounds(Rect cropRect);
    Bitmap renderBitmap(CropBitmapSnapshot request);
    Rect getCropRect();
    ViewInfoForNle getCoverInfo();
    String getImagePath();
    CropBitmapSnapshot getCropInfo();
    StickerOverlay getEffectConfig();
    long getCurrentTime();
    boolean isReady();
    Bitmap getCoverBitmap();
}
