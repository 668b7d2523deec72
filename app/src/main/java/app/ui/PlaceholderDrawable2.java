/*
 * An invisible drawable that paints nothing and reports transparent opacity. Its only job is to
 * give a layout an intrinsic width and height.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 透明Drawable，只提供固有尺寸
 */
public final class PlaceholderDrawable2 extends Drawable {

    public final int width;
    public final int height;

    // defaultsMask 第 1 位置位时宽度取 0，第 2 位置位时高度取 0
    public PlaceholderDrawable2 (int width, int height, int defaultsMask) {
        // Example: width 40 with mask 1 gives an intrinsic width of 0, mask 3 zeroes both sizes,
        // and mask 0 keeps both values as passed.
        this.width = (defaultsMask & 1) != 0 ? 0 : width;
        this.height = (defaultsMask & 2) != 0 ? 0 : height;
    }

    /**
     * draw, setAlpha and setColorFilter are left empty because there is never anything to paint.
     */
    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
