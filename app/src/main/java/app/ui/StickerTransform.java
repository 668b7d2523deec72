/*
 * Groups one sticker's mutable transform fields so callers can read and write them directly.
 */
package app.ui;

import android.graphics.PointF;

// per-sticker transform state
public final class StickerTransform {
    public float scale;
    public float rotation;
    public PointF translation;
    public int anchor;
    public int layer;
    public boolean mirrored;
    public boolean locked;
    public boolean visible;

    /**
     * Defaults are an identity scale and rotation, zero translation, anchor 2, layer -1, and a
     * hidden, unlocked, unmirrored sticker.
     */
    public StickerTransform() {
        PointF translation = new PointF();
        this.scale = 1.0f;
        this.rotation = 0.0f;
        this.translation = translation;
        this.anchor = 2;
        this.layer = -1;
        this.mirrored = false;
        this.locked = false;
        this.visible = false;
    }
}
