/*
 * Fills a bubble background with a vertical three-color theme gradient that slides as content
 * scrolls. The constructor resolves start, middle and end colors into a GradientStops2 model.
 * updateOffsets stores the total gradient length and the scroll position, then rebuilds the
 * paint's shader. createGradientShader maps the visible window from scrollOffset to scrollOffset
 * plus bounds.bottom onto that gradient, whose middle stop lies at 0.55 of the length. It returns
 * a two- or three-stop LinearGradient covering only that slice. GradientStripState snapshots the
 * same inputs so copies can be rebuilt.
 */
package app.ui;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class GradientStripDrawable extends BubbleDrawable3 {

    public final boolean reversed;
    /**
     * Total gradient length in pixels, copied into gradientModel.stopLength by updateOffsets; zero
     * or less means no shader.
     */
    public double offsetY;
    /**
     * Position of the drawable's top edge along the gradient; a negative value means the gradient
     * starts below the top edge.
     */
    public double scrollOffset;
    /**
     * Null when any of the three theme colors fails to resolve, and then no shader is ever built.
     */
    public final GradientStops2 gradientModel;

    public GradientStripDrawable(Context context, BackgroundConfig3 backgroundConfig, BubbleTailInfo tailInfo, boolean reversed) {
        super(context, backgroundConfig, tailInfo);
        GradientStops2 stops = null;
        this.reversed = reversed;
        Integer c1 = ThemeAttrResolver2.resolveColor(((Number) GradientDimens.START_COLOR.getValue()).intValue(), context);
        if (c1 != null) {
            int startPos = c1;
            Integer c2 = ThemeAttrResolver2.resolveColor(((Number) GradientDimens.MIDDLE_COLOR.getValue()).intValue(), context);
            if (c2 != null) {
                int middlePos = c2;
                Integer c3 = ThemeAttrResolver2.resolveColor(((Number) GradientDimens.END_COLOR.getValue()).intValue(), context);
                if (c3 != null) {
                    int endPos = c3;
                    ColorInterpolator startInterpolator = new ColorInterpolator(startPos, middlePos);
                    ColorInterpolator endInterpolator = new ColorInterpolator(middlePos, endPos);
                    // The outer colors are pulled inward: the first stop lies 6% of the way from
                    // start to middle, the last lies 84% of the way from middle to end.
                    double middleStopRatio = 0.06;
                    double endStopRatio = 0.84;
                    stops = new GradientStops2(
                            startInterpolator.interpolate(middleStopRatio), middlePos,
                            endInterpolator.interpolate(endStopRatio));
                }
            }
        }
        this.gradientModel = stops;
    }

    @Override
    public Paint createPaint() {
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(backgroundConfig.fill != null ? backgroundConfig.fill.color : 0);
        getPaint().setStrokeWidth(0.0f);
        Paint paint = getPaint();
        // The shader may be null here until updateOffsets supplies a positive length.
        paint.setShader(createGradientShader());
        return paint;
    }

    public final Shader createGradientShader() {
        // updateOffsets must have set a positive offsetY, and the bounds must have a positive
        // bottom, before any shader is built.
        if (this.getBounds().bottom <= 0 || offsetY <= 0.0 || gradientModel == null) {
            return null;
        }

        // The gradient runs from y 0 to bounds.bottom, and that value serves as the height for all
        // offset fractions below.
        final int height = this.getBounds().bottom;
        double offset = scrollOffset;

        GradientStops2 stops = gradientModel;
        // Three cases follow, keyed on where the window sits relative to the middle stop. With
        // length 1000 the middle stop is about 550. A 200-pixel window at offset 100 ends at 300,
        // inside the first section. At offset 450 it ends at 650, crossing the middle. At offset
        // 600 it lies wholly in the second section.
        if (offset < stops.computeLength()) {
            final double endPixelOffset = offset + ((double) height);
            if (endPixelOffset < stops.computeLength()) {
                // Visible area lies entirely in the first color section
                boolean offsetNegative = offset < 0;
                double offsetPct = offset / stops.computeLength();
                double endPixelOffsetPct = endPixelOffset / stops.computeLength();

                // With a negative offset the gradient begins inside the view, so the first stop
                // uses the plain start color. That stop is placed at |offset|/height; offset -50
                // with height 200 gives 0.25.
                stops.stopColorsShort[0] = offsetNegative ? stops.startPos : stops.startInterpolator.interpolate(offsetPct);
                stops.stopColorsShort[1] = stops.startInterpolator.interpolate(endPixelOffsetPct);

                stops.stopOffsetsShort[0] = offsetNegative ? (float) (Math.abs(offset) / (double) height) : 0.0f;
                stops.stopOffsetsShort[1] = 1.0f;
                return new LinearGradient(0.0f, 0.0f, 0.0f, height, stops.stopColorsShort, stops.stopOffsetsShort, Shader.TileMode.REPEAT);
            }

            // Visible area spans the middle color stop
            boolean offsetNegative = offset < 0;
            boolean endOffsetBeyondGradient = endPixelOffset > stops.stopLength;
            // Places the middle color within the view; offset 450, height 200 and middle 550 give
            // (550 - 450) / 200 = 0.5.
            float midOffset = (float) ((stops.computeLength() - offset) / (double) height);

            Shader shader;
            stops.stopColors[0] = offsetNegative ? stops.startPos : stops.startInterpolator.interpolate(offset / stops.computeLength());
            stops.stopColors[1] = stops.middlePos;
            // Past the gradient's end the pure end color is used. Otherwise the color is taken at
            // the window's end within the second section; in the offset-450 example, (650 - 550) /
            // 450 is about 0.22.
            stops.stopColors[2] = endOffsetBeyondGradient ? stops.endPos : stops.endInterpolator.interpolate((offset - stops.computeLength() + (double) height) / (stops.stopLength - stops.computeLength()));
            stops.stopOffsets[0] = offsetNegative ? (float) (Math.abs(offset) / (double) height) : 0.0f;
            stops.stopOffsets[1] = midOffset;
            // When the window runs past stopLength, the end color stops at that point. For length
            // 1000, offset 900 and height 200 this is (1000 - 900) / 200 = 0.5, and the CLAMP mode
            // holds that color below it.
            stops.stopOffsets[2] = endOffsetBeyondGradient ? (float) ((stops.stopLength - offset) / (double) height) : 1.0f;
            shader = new LinearGradient(0.0f, 0.0f, 0.0f, height, stops.stopColors, stops.stopOffsets, Shader.TileMode.CLAMP);
            return shader;
        }

        // Visible area lies entirely in the second color section
        boolean endOffsetBeyondGradient = (offset + ((double) height)) > stops.stopLength;
        // Fractions are measured within the second section, which spans the middle stop to
        // stopLength. Offset 600 with length 1000 gives (600 - 550) / 450, about 0.11.
        double startPct = (offset - stops.computeLength()) / (stops.stopLength - stops.computeLength());
        double endPct = (offset - stops.computeLength() + (double) height) / (stops.stopLength - stops.computeLength());
        stops.stopColorsShort[0] = stops.endInterpolator.interpolate(startPct);
        stops.stopColorsShort[1] = endOffsetBeyondGradient ? stops.endPos : stops.endInterpolator.interpolate(endPct);
        stops.stopOffsetsShort[0] = 0.0f;
        stops.stopOffsetsShort[1] = endOffsetBeyondGradient ? (float) ((stops.stopLength - offset) / (double) height) : 1.0f;
        return new LinearGradient(0.0f, 0.0f, 0.0f, height, stops.stopColorsShort, stops.stopOffsetsShort, Shader.TileMode.CLAMP);
    }

    public final boolean updateOffsets(double offsetY, double scrollOffset) {
        // Returns false and leaves the shader alone when neither value changed, so callers can
        // skip redrawing.
        if (this.offsetY == offsetY && scrollOffset == this.scrollOffset) {
            return false;
        }
        this.offsetY = offsetY;
        GradientStops2 model = this.gradientModel;
        if (model != null) {
            // The model's length must be updated before the shader is rebuilt, because every stop
            // fraction divides by it.
            model.stopLength = offsetY;
        }
        this.scrollOffset = scrollOffset;
        this.getPaint().setShader(this.createGradientShader());
        return true;
    }

    @Override
    public final ConstantState getConstantState() {
        // The snapshot records current offsets, so drawables built from it show the same slice.
        GradientStripState state = new GradientStripState(context, backgroundConfig, tailInfo, reversed, offsetY, scrollOffset);
        return state;
    }

    @Override
    public final int getOpacity()
    {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    @Override
    public final Drawable mutate()
    {
        // Returns a new drawable rebuilt from the current inputs and offsets rather than this
        // instance.
        Drawable t = new GradientStripState(context, backgroundConfig, tailInfo, reversed, offsetY, scrollOffset).newDrawable();
        return t;
    }
    @Override
    public final void setColorFilter(ColorFilter filter) {
    }


}
