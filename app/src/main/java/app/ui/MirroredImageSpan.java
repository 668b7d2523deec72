/*
 * Draws an inline drawable centred between the line's top and bottom, flipped left to right when
 * mirrored is true; sizing is inherited from ImageSpan.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class MirroredImageSpan extends ImageSpan {

    public final boolean mirrored;

    public MirroredImageSpan(final Drawable b, boolean mirrored) {
        super(b);
        this.mirrored = mirrored;

    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        // Centred between top and bottom: top 0, bottom 60 and a drawable 20 tall give 20.
        final int transY = top + (bottom - top) / 2 - getDrawable().getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        if (mirrored) {
            // Pivoting at half the drawable width flips it in place, so it stays within the span;
            // a width of 30 pivots at 15.
            canvas.scale(-1f, 1f, getDrawable().getBounds().width() / 2f, 0f);
        }
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
