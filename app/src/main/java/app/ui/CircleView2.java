/*
 * Draws an outlined circle at a centre and radius set from outside, using a colour taken from the
 * theme when the view is built. The setters only store values, so a redraw must be requested
 * separately for a change to show.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CircleView2 extends View {
    public final Paint paint;
    public float circleX;
    public float circleY;
    public int circleRadius;

    public CircleView2(Context context) {
        super(context);
        this.paint = new Paint();
        // The value -1 marks the centre and radius as unset, and onDraw skips drawing until all
        // three are set to positive values.
        this.circleX = -1.0f;
        this.circleY = -1.0f;
        this.circleRadius = -1;
        this.paint.setColor(ThemeUtils2.resolveColor(R.attr.c_v, getContext()));
    }

    public final int getCircleRadius() {
        return this.circleRadius;
    }

    public final float getCircleX() {
        return this.circleX;
    }

    public final float getCircleY() {
        return this.circleY;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The circle is drawn only when x, y and radius are all above zero. A centre exactly on
        // the left or top edge (0) therefore also draws nothing.
        if (this.circleX > 0.0f && this.circleY > 0.0f && this.circleRadius > 0) {
            // The style is set on every draw, so only the outline of the circle is painted, never
            // a filled disc.
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(this.circleX, this.circleY, (float) this.circleRadius, this.paint);
            canvas.restore();
        }
    }

    public final void setCircleRadius(int value) {
        this.circleRadius = value;
    }

    public final void setCircleX(float value) {
        this.circleX = value;
    }

    public final void setCircleY(float value) {
        this.circleY = value;
    }
}
