/*
 * Builds, once at class load, a fixed list of 16 palette colors and the pixel sizes used to draw
 * and space them.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ColorPalette {
    public static final List<Integer> colors;
    public static final int size;
    public static final int selectedSize;
    public static final int spacing;
    static {
        Long[] colorArray = new Long[]{4294967295L, 4278190080L, 4293541952L, 4294939453L, 4294102342L, 4286104158L, 4286105766L, 4281702128L, 4280566963L, 4283913941L, 4294498281L, 4288973147L, 4281487932L, 4281297293L, 4287797150L, 4281545523L};
        ArrayList<Integer> colorList = new ArrayList<>(16);
        for (Long color : colorArray) {
            // intValue keeps the low 32 bits, so entries above Integer.MAX_VALUE become negative
            // ints.
            colorList.add(color.intValue());
        }
        colors = colorList;
        // Unselected items are 24dp, selected items 28dp and the gap between items 15dp, all
        // converted to pixels here.
        size = DimensionUtils.toPx(DpConverter.toDp(24));
        selectedSize = DimensionUtils.toPx(DpConverter.toDp(28));
        spacing = DimensionUtils.toPx(DpConverter.toDp(15));
    }
}
