/*
 * Draws four dashed one-dp lines across the view on every draw: a horizontal line through the
 * vertical middle, a vertical line through the horizontal middle, and vertical lines at the left
 * and right edges. Each line is drawn by first loading the four shared coordinate fields and then
 * calling drawSegment.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class DottedLineView extends View {
    public float startX;
    public float startY;
    public float stopX;
    public float stopY;
    public final Paint paint;

    public DottedLineView(Context context) {
        super(context);
        int color = ThemeUtils2.resolveColor(R.attr.fmd, context);
        this.paint = new Paint();
        // Each dash is 5 dp long with a 5 dp gap after it, drawn with a 1 dp stroke. The dash
        // array below gives the on length first and the off length second.
        float strokeWidth = ResourceUtils4.dpToPx(1);
        float gapLength = ResourceUtils4.dpToPx(5.0f);
        float dashLength = ResourceUtils4.dpToPx(5.0f);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(new DashPathEffect(new float[]{dashLength, gapLength}, 0.0f));
        setTag("DottedLineView");
    }

    /**
     * Reads the coordinate fields rather than taking parameters, so callers must set all four
     * fields before each call.
     */
    public final void drawSegment(Canvas canvas) {
        canvas.drawLine(this.startX, this.startY, this.stopX, this.stopY, this.paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = 0.0f;
        this.startX = 0.0f;
        // This is the horizontal centre line. For a view 200 by 100, it runs from (0, 50) to (200,
        // 50).
        this.startY = ((float) getHeight()) / 2.0f;
        this.stopX = (float) getWidth();
        this.stopY = this.startY;
        drawSegment(canvas);
        // This is the vertical centre line. For a width of 200, it runs at x = 100 from top to
        // bottom.
        float width = ((float) getWidth()) / 2.0f;
        this.startX = width;
        this.startY = top;
        this.stopX = width;
        this.stopY = (float) getHeight();
        drawSegment(canvas);
        // Multiplying by 0 puts this line on the left edge at x = 0.
        float leftX = ((float) getWidth()) * 0.0f;
        this.startX = leftX;
        this.startY = top;
        this.stopX = leftX;
        this.stopY = (float) getHeight();
        drawSegment(canvas);
        // startX is 0 at this point, so rightX equals the full width. That places this line on the
        // right edge, at x = 200 for the example.
        float rightX = this.startX + (((float) getWidth()) * 1.0f);
        this.startX = rightX;
        this.startY = top;
        this.stopX = rightX;
        this.stopY = (float) getHeight();
        drawSegment(canvas);
    }
}
