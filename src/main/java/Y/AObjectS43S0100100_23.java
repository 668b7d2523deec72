/*
 * Bundles two draw callbacks in one Function1, and the $id given to the constructor chooses which
 * body invoke runs. Id 0 passes color to _0nf8.LIZJ, moves by an offset through LJI, hands the
 * painter target a square packed size, then moves back. Id 1 passes color with a stroke object
 * whose width depends on a field of the target. Both bodies read the fields set by the constructor
 * and cast the argument to the scope type they need.
 */
package Y;

import X._0nPJ;
import X._0nYl;
import X._0ndC;
import X._0nf8;
import X._0nf9;
import X._0ngc;
import X._0nvT;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS43S0100100_23 implements Function1 {
    public final int $id;

    public long color;

    public Object target;

    public AObjectS43S0100100_23(long color, Object obj, int i) {
        this.$id = i;
        this.color = color;
        this.target = obj;
    }

    public static final Object drawWithPainter(AObjectS43S0100100_23 lambda, Object obj) {
        long color = lambda.color;
        _0ndC painter = (_0ndC) lambda.target;
        _0nf9 drawScope = (_0nf9) obj;
        _0nf8.LIZJ(drawScope, color, 0.0f, 0L, null, 126);
        float offset = drawScope.LJJJJLI(3);
        // The matching call with -offset is in finally, so it runs even if the painter call
        // throws.
        drawScope.LJLJI().LIZ.LJI(offset, offset);
        try {
            float sizeDp = 10;
            float sizePx = drawScope.LJJJJLI(sizeDp);
            // width and height packed as raw float bits into one long
            long size = (long) Float.floatToRawIntBits(sizePx) << 32 | Float.floatToRawIntBits(sizePx) & 0xffffffffL;
            // The & 0xffffffffL mask on the low half stops a negative int from sign-extending over
            // the high 32 bits.
            painter.LJI(drawScope, size, 1.0f, null);
            return Unit.INSTANCE;
        } finally {
            drawScope.LJLJI().LIZ.LJI(-offset, -offset);
        }
    }

    public static final Object drawRing(AObjectS43S0100100_23 lambda, Object obj) {
        _0nYl sizeHolder = (_0nYl) lambda.target;
        long color = lambda.color;
        _0nPJ contentScope = (_0nPJ) obj;
        float strokePx = contentScope.LJJJJLI(1);
        float compare = Float.compare(sizeHolder.LIZ, 64);
        // Example: with strokePx 3 and sizeHolder.LIZ at 40, below 64, the width is 1.5. At 64 or
        // above it stays 3.
        float divisor = compare < 0 ? 2 : 1;
        float strokeWidth = strokePx / divisor;
        long size = contentScope.LIZIZ();
        float half = 2;
        // The third argument is half of _0ngc.LIZJ(size) plus half the stroke width. A stroke of
        // 1.5 adds 0.75.
        _0nf8.LIZJ(contentScope, color, (_0ngc.LIZJ(size) / half) + (strokeWidth / half), 0L, new _0nvT(strokeWidth, 0.0f, 0, 0, null, 30), 108);
        contentScope.LLIIJI();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any id other than 0 or 1 returns null without touching the argument.
        switch (this.$id) {
            case 0:
                return drawWithPainter(this, obj);
            case 1:
                return drawRing(this, obj);
            default:
                return null;
        }
    }
}
