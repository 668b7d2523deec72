/*
 * Pairs a bitmap with a boxed numeric id; the background save task reads both and unboxes the id
 * for its result.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapHolder2 {
    public final Bitmap bitmap;
    public final Integer id;

    public BitmapHolder2(Bitmap bitmap, Integer num) {
        this.bitmap = bitmap;
        this.id = num;
    }
}
