/*
 * Appends a PainterElement to a modifier, using a bit mask to choose which arguments are replaced
 * by defaults.
 */
package app.ui;

import androidx.compose.ui.draw.PainterElement;

public final class PainterModifiers {

    public static Modifier2 paint(Modifier2 modifier, GearPainter painter, ComposeDefaults alignment, PointOperation scale, float alpha, ColorFilter2 colorFilter, int mask) {
        boolean sizeToIntrinsics;
        ComposeDefaults resolvedAlignment;
        PointOperation resolvedScale;
        float resolvedAlpha;
        ColorFilter2 resolvedColorFilter;

        // sizeToIntrinsics comes only from bit 2 of mask; no separate boolean argument exists.
        if ((mask & 2) != 0) {
            sizeToIntrinsics = true;
        } else {
            sizeToIntrinsics = false;
        }

        resolvedAlignment = alignment;
        // Bits 4, 8, 16 and 32 replace alignment, scale, alpha and colorFilter with Center, Fit,
        // 1.0 and null. For example, AsyncImage's mask 22 (2 + 4 + 16) sizes to intrinsics,
        // centers and uses alpha 1 but keeps its scale and filter.
        if ((mask & 4) != 0) {
            resolvedAlignment = Alignment4.Center;
        }

        resolvedScale = scale;
        if ((mask & 8) != 0) {
            resolvedScale = ContentScale.Fit;
        }

        resolvedAlpha = alpha;
        if ((mask & 16) != 0) {
            resolvedAlpha = 1.0f;
        }

        resolvedColorFilter = colorFilter;
        if ((mask & 32) != 0) {
            resolvedColorFilter = null;
        }

        return modifier.then(new PainterElement(painter, sizeToIntrinsics, resolvedAlignment, resolvedScale, resolvedAlpha, resolvedColorFilter));
    }
}
