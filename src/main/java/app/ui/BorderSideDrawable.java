/*
 * Paints solid bars along chosen edges of its bounds, one filled rectangle for each map entry,
 * with the entry's integer value as the thickness. A single anti-aliased paint in one color is
 * used for all sides. The isRtl flag on the builder decides which physical edge LEFT and RIGHT
 * land on. GradientBackgroundBuilder layers this over its gradient when border sides and a stroke
 * color are set.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Map;

public final class BorderSideDrawable extends Drawable {
    public final GradientBackgroundBuilder builder;
    public final Paint paint;
    public final Map<BorderSide, Integer> sides;

    @Override
    public final void draw(Canvas canvas) {
        // Rectangles start at the canvas origin and not at bounds.left or bounds.top, so only the
        // width and height of the bounds matter. Sides are drawn in the map's iteration order.
        Rect bounds = getBounds();
        Map<BorderSide, Integer> map = this.sides;
        GradientBackgroundBuilder gradientBackgroundBuilder = this.builder;
        for (Map.Entry<BorderSide, Integer> entry : map.entrySet()) {
            Object key = entry.getKey();
            // The entry value is the bar thickness in canvas units. For example, 4 gives a 4-unit
            // strip.
            float intValue = (float) ((Number) entry.getValue()).intValue();
            // LEFT and RIGHT swap edges when the layout is RTL.
            if ((key != BorderSide.LEFT || gradientBackgroundBuilder.isRtl) && (key != BorderSide.RIGHT || !gradientBackgroundBuilder.isRtl)) {
                if (key == BorderSide.TOP) {
                    // TOP spans the full width, from y 0 down to the thickness.
                    canvas.drawRect(0.0f, 0.0f, (float) bounds.width(), intValue, this.paint);
                } else if ((key == BorderSide.RIGHT && !gradientBackgroundBuilder.isRtl) || (key == BorderSide.LEFT && gradientBackgroundBuilder.isRtl)) {
                    // RIGHT in LTR, or LEFT in RTL, hugs the right edge. With width 100 and
                    // thickness 4, the bar spans x from 96 to 100 at full height.
                    canvas.drawRect(((float) bounds.width()) - intValue, 0.0f, (float) bounds.width(), (float) bounds.height(), this.paint);
                } else if (key == BorderSide.BOTTOM) {
                    // BOTTOM spans the full width and ends at the bounds height. With height 50
                    // and thickness 4, it covers y from 46 to 50.
                    canvas.drawRect(0.0f, ((float) bounds.height()) - intValue, (float) bounds.width(), (float) bounds.height(), this.paint);
                }
            } else {
                // Reached for LEFT in LTR or RIGHT in RTL: a full-height strip along the left
                // edge, as wide as the thickness.
                canvas.drawRect(0.0f, 0.0f, intValue, (float) bounds.height(), this.paint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // -1 is the value of PixelFormat.OPAQUE.
        return -1;
    }

    @Override
    public final void setAlpha(int i) {
        // Alpha goes onto the shared paint, so it affects every side drawn afterwards.
        this.paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // The color filter also lives on the shared paint and applies to all sides.
        this.paint.setColorFilter(colorFilter);
    }

    /**
     * The map is stored by reference, so later changes to it appear on the next draw.
     */
    public BorderSideDrawable(int i, Map<BorderSide, Integer> map, GradientBackgroundBuilder gradientBackgroundBuilder) {
        this.sides = map;
        this.builder = gradientBackgroundBuilder;
        Paint paint2 = new Paint();
        paint2.setColor(i);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        this.paint = paint2;
    }
}
