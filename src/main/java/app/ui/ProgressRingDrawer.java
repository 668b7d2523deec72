package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws a circle outline and a progress arc starting at the top.
 */
public final class ProgressRingDrawer extends LambdaBase implements Function1 {
    public final long $breathingRingColor;
    public final int $progress;

    public ProgressRingDrawer(long j, int i) {
        super(1);
        this.$breathingRingColor = j;
        this.$progress = i;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 drawScope2 = (DrawScope2) obj;
        long j = this.$breathingRingColor;
        // the width sits in the high 32 bits of the packed size
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope2.getPackedSize() >> 32));
        // The radius is half the drawn width, so the outline reaches the left and right edges; the
        // stroke is 2 dp in pixels.
        DrawUtils.drawCircle$default(drawScope2, j, intBitsToFloat / 2, 0L, new StrokeStyle2(drawScope2.toPx(2), 0.0f, 0, 0, (PathEffect2) null, 30), 108);
        // Starts at -90 degrees (the top); progress 25 sweeps 90 degrees. Progress above 100 is
        // not clamped.
        DrawUtils.drawArc$default(drawScope2, this.$breathingRingColor, -90.0f, 360.0f * (this.$progress / 100.0f), true, 0L, 0L, null, 1008);
        return Unit.INSTANCE;
    }
}
