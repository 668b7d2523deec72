/*
 * Draws a filled dot centred in the view, colored from a theme attribute. The view always measures
 * 6 dp square, whatever its parent allows, and the dot's 3 dp radius fills that square.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class DotView extends View {
    public final Paint paint = new Paint();

    public DotView(Context context) {
        super(context, null, 0);
        this.paint.setColor(AttrColorResolver.getColor(R.attr.zd));
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division puts the centre on a whole pixel; the 3 dp radius is half the 6 dp
        // measured size.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, DpConverter.dpToPx(3), this.paint);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so parent constraints never change the size.
        Integer size = 6;
        setMeasuredDimension(DimensionUtils.toIntPx(DpConverter.dpToPx(size)), DimensionUtils.toIntPx(DpConverter.dpToPx(size)));
    }
}
