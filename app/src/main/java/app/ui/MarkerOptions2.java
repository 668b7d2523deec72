/*
 * Mutable settings for one map marker; the constructor makes it visible, with scale 1 and anchorY
 * 0.5.
 */
package app.ui;

import android.graphics.Bitmap;

public final class MarkerOptions2 {
    public Bitmap bitmap;
    public String tag;
    public float scale;
    public boolean visible;
    public float anchorY;
    public float rotation;

    public MarkerOptions2() {
        this.visible = true;
        this.scale = 1f;
        this.anchorY = 0.5f;
    }
}
