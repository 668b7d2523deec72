/*
 * Particle that draws a bitmap instead of text, centred on its start point and sized 28 dp times
 * textScale on each side, with the paint alpha taken from the particle.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class BitmapSprite extends TextParticle {
    public final Bitmap bitmap;

    public BitmapSprite(Bitmap bitmap) {
        super("");
        this.bitmap = bitmap;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Alpha in 0..1 maps to paint alpha 0..255; for example, 0.5 gives 127.
        paint.setAlpha((int) (alpha * 255));
        float width = ViewUtils.dpToPx(28f) * textScale;
        float height = ViewUtils.dpToPx(28f) * textScale;
        float left = startX - (width / 2);
        float top = startY - (height / 2);
        RectF destinationRect = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(bitmap, null, destinationRect, this.paint);
    }
}
