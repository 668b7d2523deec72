/*
 * Describes a requested bitmap by id, key, url and target size; the bitmap loaders here read only
 * key, width and height.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapRequest2 {
    public final String id;
    public final String key;
    public final String url;
    public final int height;
    public final int width;
    public Bitmap bitmap;

    /**
     * Arguments come width first, then height, unlike the field order.
     */
    public BitmapRequest2(int width, int height, String id, String key, String url) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.key = key;
        this.url = url;
    }
}
