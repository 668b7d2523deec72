/*
 * Draws a circular indicator with an optional centred label onto the canvas scope passed to
 * invoke. With hasSymbol set, it paints one filled circle. Otherwise it paints a filled track
 * circle plus a stroked ring in the progress colour. The label is drawn only when a0.LJJJ returns
 * false for the text.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class DrawProgressLambda extends LambdaBase implements Function1 {
    public final boolean hasSymbol;
    public final long indicatorColor;
    public final long trackColor;
    public final long progressColor;
    public final String text;
    public final TextMeasurer2 measurer;
    public final long textColor;

    public DrawProgressLambda(boolean z, long j, long j2, long j3, String str, TextMeasurer2 textMeasurer2, long j4) {
        super(1);
        this.hasSymbol = z;
        this.indicatorColor = j;
        this.trackColor = j2;
        this.progressColor = j3;
        this.text = str;
        this.measurer = textMeasurer2;
        this.textColor = j4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope2 Canvas = (DrawScope2) obj;
        // The canvas size packs the width as float bits in its high 32 bits, and every size below
        // derives from it. For a width of 200, the radius is 100 and the stroke width 10.
        float intBitsToFloat = Float.intBitsToFloat((int) (Canvas.getSize() >> 32));
        float f = intBitsToFloat / 2.0f;
        float f2 = intBitsToFloat / 20.0f;
        if (this.hasSymbol) {
            DrawUtils.drawCircle(Canvas, this.indicatorColor, f, 0L, FillStyle.INSTANCE, 108);
        } else {
            // Shrinking the radius by half the stroke keeps the ring, which is centred on its
            // path, inside the canvas: a width of 200 gives a radius of 95, so the ring's outer
            // edge lands at 100.
            float f3 = f - (f2 / 2.0f);
            DrawUtils.drawCircle(Canvas, this.trackColor, f3, 0L, FillStyle.INSTANCE, 108);
            DrawUtils.drawCircle(Canvas, this.progressColor, f3, 0L, new StrokeStyle2(f2, 0.0f, 0, 0, null, 30), 108);
        }
        if (!a0.LJJJ(this.text)) {
            MeasuredText measuredText = TextMeasurer2.measure(this.measurer, this.text, new TypographyStyle(this.textColor, TextUnits.sp(14), null, null, null, 0L, null, 3, 0L, 16744444), 0, 0L, 1020);
            // The measured size packs the integer width high and the height low. The offset halves
            // the leftover space on each axis, both measured against the canvas width: a 60 by 20
            // label on a 200-wide canvas lands at (70, 90).
            long j = measuredText.size;
            float f4 = 2;
            // centre the text inside the canvas
            TextDrawing.drawText(Canvas, measuredText, 0L,
                    ((long) Float.floatToRawIntBits((intBitsToFloat - (int) (j >> 32)) / f4) << 32)
                    | (Float.floatToRawIntBits((intBitsToFloat - (int) (j & 4294967295L)) / f4) & 4294967295L), 250);
        }
        return Unit.INSTANCE;
    }
}
