/*
 * Draws a circular control into a DrawScope. It first draws a circle of the given color, then a
 * track painted with trackBrush. Only while the state is RECORDING does it add an arc painted with
 * progressBrush, sweeping progress times 360 degrees. Radius, stroke width and progress are read
 * from their holders on every draw, so each redraw uses their current values. Sizes and offsets
 * are packed as two float bit patterns in one long, x high and y low.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// DrawScope lambda for arc rendering
public final class ProgressArcDrawer extends LambdaBase implements Function1 {

    public final RecordState state;
    public final long color;
    public final BrushBase trackBrush;
    public final BrushBase progressBrush;
    public final ValueHolder2<Dp> radius;
    public final ValueHolder2<Dp> strokeWidth;
    public final ValueHolder2<Float> progress;

    public ProgressArcDrawer(final RecordState state, final long color, BrushBase trackBrush, final BrushBase brush, final ValueHolder2<Dp> radius, final ValueHolder2<Dp> strokeWidth, final ValueHolder2<Float> progress) {
        super(1);
        this.state = state;
        this.color = color;
        this.trackBrush = trackBrush;
        this.progressBrush = brush;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object o) {
        final DrawScope2 drawScope = (DrawScope2) o;
        // Compute Canvas center: (width/2, height/2) packed as two floats in an Offset
        final long size = drawScope.getSize();
        // The high 32 bits of size hold the width's float bits and the low 32 bits hold the
        // height's. A 200 by 120 canvas gives a center of (100, 60).
        final float centerX = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        final long size2 = drawScope.getSize();
        final float centerY = Float.intBitsToFloat((int) (size2 & 4294967295L)) / 2.0f;

        // canvasCenter = Offset(x, y)
        final long canvasCenter = (long) Float.floatToRawIntBits(centerX) << 32 | (Float.floatToRawIntBits(centerY) & 4294967295L);

        // Convert dp radius to pixels
        final float outerRadiusPx = drawScope.toPx(this.radius.getValue().value);

        // Background style: Fill when recording, Stroke otherwise
        final DrawStyle bgStyle;
        if (this.state == RecordState.RECORDING) {
            bgStyle = BlendMode3.Fill;
        } else {
            bgStyle = new StrokeStyle2(drawScope.toPx(ShootButtonConstants.STROKE_WIDTH.value), 0.0f, 0, 0, null, 30);
        }

        // Draw outer circle (background)
        DrawUtils.drawCircle(drawScope, this.color, outerRadiusPx, canvasCenter, bgStyle, 104);

        // Draw the track with trackBrush
        final float trackStrokeWidthPx = drawScope.toPx(this.strokeWidth.getValue().value);
        final BlendMode3 fillBlendMode = BlendMode3.Fill;
        final int filterQuality = ArcDrawDefaults.DEFAULT_FILTER_QUALITY;
        // The track is drawn at full alpha with the same filter quality later used for the arc.
        drawScope.drawTrack(this.trackBrush, trackStrokeWidthPx, canvasCenter, 1.0f, fillBlendMode, null, filterQuality);

        // Only draw arc progress when recording
        if (this.state == RecordState.RECORDING) {
            // The stroke's center line sits half of the 6 dp stroke inside the outer radius, so
            // the stroke's outer edge meets that radius. A 40 dp radius puts the line at 37 dp,
            // converted to pixels after the subtraction.
            final float arcInnerRadiusPx = drawScope.toPx(this.radius.getValue().value - 6.0f / 2.0f);
            // Progress 0.25 gives a 90 degree sweep, and 1.0 a full circle.
            final float sweepAngle = ((Number) this.progress.getValue()).floatValue() * 360.0f;
            final StrokeStyle2 arcStyle = new StrokeStyle2(drawScope.toPx(6.0f), 0.0f, 1, 0, null, 26);

            final float diameter = 2.0f * arcInnerRadiusPx;
            // Both halves hold the diameter, so the arc's bounding box is square; a 37 px radius
            // gives a 74 by 74 box.
            final long arcSize = (long) Float.floatToRawIntBits(diameter) << 32 | (4294967295L & Float.floatToRawIntBits(diameter));

            // The box's top-left corner is the center minus the radius on each axis. A center of
            // (100, 60) and a radius of 37 give (63, 23).
            final float innerX = Float.intBitsToFloat((int) (canvasCenter >> 32)) - arcInnerRadiusPx;
            final float innerY = Float.intBitsToFloat((int) (canvasCenter & 4294967295L)) - arcInnerRadiusPx;
            final long arcOffset = (long) Float.floatToRawIntBits(innerX) << 32 | (4294967295L & Float.floatToRawIntBits(innerY));

            drawScope.drawProgress(this.progressBrush, sweepAngle, arcOffset, arcSize, 1.0f, arcStyle, null, filterQuality);
        }

        return Unit.INSTANCE;
    }
}
