/*
 * Computes the square pixel rectangle for one item in a horizontally centered row. It scales
 * design sizes from LayoutDimens by the ratio of scaleFactors to GuestShowdownConfig2.baseSize on
 * each axis.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Pair;

public final class LayoutCalculator {
    public static Rect computeLayoutRect(int itemCount, int index, Pair scaleFactors) {
        float f = 1.0f * ((float) LayoutDimens.FIRST_ITEM_SIZE);
        Pair<Integer, Integer> baseSize = GuestShowdownConfig2.baseSize;
        // The first item's size uses the smaller of the horizontal and vertical scale, so the
        // square fits both axes. The line below does the same for every later item.
        float c = Math.min(f / ((Number) baseSize.getFirst()).floatValue() * ((Number) scaleFactors.getFirst()).floatValue(), f / ((Number) baseSize.getSecond()).floatValue() * ((Number) scaleFactors.getSecond()).floatValue());
        float f2 = 1.0f * ((float) LayoutDimens.LAST_ITEM_SIZE);
        float c2 = Math.min(f2 / ((Number) baseSize.getFirst()).floatValue() * ((Number) scaleFactors.getFirst()).floatValue(), f2 / ((Number) baseSize.getSecond()).floatValue() * ((Number) scaleFactors.getSecond()).floatValue());
        Rect rect = LayoutDimens.DEFAULT_BOUNDS;
        // The bounds are scaled per axis, with x values using the first components and y values
        // the second.
        Rect rect2 = new Rect((int) (rect.left * 1.0f / ((Number) baseSize.getFirst()).floatValue() * ((Number) scaleFactors.getFirst()).floatValue()), (int) (rect.top * 1.0f / ((Number) baseSize.getSecond()).floatValue() * ((Number) scaleFactors.getSecond()).floatValue()), (int) (rect.right * 1.0f / ((Number) baseSize.getFirst()).floatValue() * ((Number) scaleFactors.getFirst()).floatValue()), (int) (rect.bottom * 1.0f / ((Number) baseSize.getSecond()).floatValue() * ((Number) scaleFactors.getSecond()).floatValue()));
        float gap = LayoutDimens.ITEM_GAP * 1.0f / ((Number) baseSize.getFirst()).floatValue() * ((Number) scaleFactors.getFirst()).floatValue();
        float step = LayoutDimens.ICON_PADDING * 1.0f / ((Number) baseSize.getFirst()).floatValue() * ((Number) scaleFactors.getFirst()).floatValue();
        // One item occupies c. Otherwise the row is c + gap + (itemCount - 2) * step + c2. For
        // example, 3 items with c=100, gap=10, step=70 and c2=60 span 240.
        float totalWidth = itemCount == 1 ? c : c + gap + ((itemCount - 1 - 1) * step + c2);
        float offsetX = (rect2.width() - totalWidth) / 2.0f;
        float itemOffset;
        // The first item uses the first size, every later one the second size.
        float size = c;
        if (index == 0) {
            itemOffset = 0.0f;
        } else {
            if (index == 1) {
                itemOffset = c + gap;
            } else {
                // This reduces to c + gap + (index - 1) * step. In the example above, index 2
                // starts at 180 and ends at 240, the row's end.
                itemOffset = gap + c + ((index - 1 - 1) * step + c2) - (c2 - step);
            }
            size = c2;
        }
        // Each item is centered vertically in the scaled bounds, and the row is centered
        // horizontally by offsetX.
        float top = rect2.top + (rect2.height() - size) / 2.0f;
        float left = rect2.left + offsetX + itemOffset;
        return new Rect((int) left, (int) top, (int) (left + size), (int) (top + size));
    }
}
