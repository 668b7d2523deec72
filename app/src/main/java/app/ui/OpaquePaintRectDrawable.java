/*
 * Fills its bounds with a caller-supplied Paint, held by reference, so later changes to that Paint
 * show on the next draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OpaquePaintRectDrawable extends Drawable {
    public final Paint paint;

    public OpaquePaintRectDrawable(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRect(getBounds(),paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reporting OPAQUE lets the framework assume nothing beneath shows through, so the paint
        // is expected to cover fully.
        return PixelFormat.OPAQUE;
    }
}
