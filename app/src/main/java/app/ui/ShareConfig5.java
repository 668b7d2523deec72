/*
 * Holds fixed sizing values for a share layout. It converts a pair of equal 27 dp sizes and an 82
 * dp item height to whole pixels, and sets maxVisible to 20.
 */
package app.ui;

import kotlin.Pair;
import kotlin.math.MathKt;

public final class ShareConfig5 {
    public Pair<Integer, Integer> sizes;
    public int itemHeight;
    public int maxVisible;

    public ShareConfig5() {
        // Both entries of the pair come from the same 27 dp conversion, each rounded to the
        // nearest whole pixel.
        this.sizes = new Pair<Integer, Integer>(
            Integer.valueOf(MathKt.roundToInt(DpConverter2.dpToPx(27))),
            Integer.valueOf(MathKt.roundToInt(DpConverter2.dpToPx(27))));

        this.itemHeight = MathKt.roundToInt(DpConverter2.dpToPx(82));
        this.maxVisible = 20;
    }
}
