package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredHeightImageSpan extends ImageSpan {

    public CenteredHeightImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Centred from canvas y top to bottom; top 0, bottom 60 and a drawable 20 tall give
        // 20. getSize is inherited, so line metrics stay unchanged.
        int transY = top + (bottom - top) / 2 - getDrawable().getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, (float)transY);
        getDrawable().draw(canvas);
        canvas.restore();
    }

}
