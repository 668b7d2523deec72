/*
 * Shows one fixed icon resource inline, drawn vertically centred in the line rather than on the
 * baseline.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.ss.android.ugc.tiktok.lite.R;

public final class IconImageSpan extends ImageSpan {

    public IconImageSpan(final Context c) {
        // ALIGN_BASELINE only shapes the inherited getSize metrics; the draw override ignores
        // alignment.
        super(c, R.drawable.inline_icon, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        final Drawable b = getDrawable();
        canvas.save();
        // Centred between top and bottom. Top 0, bottom 60 and an icon 20 tall give 20.
        final int transY = (top + bottom - b.getBounds().bottom) / 2;
        canvas.translate(x + 0, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
