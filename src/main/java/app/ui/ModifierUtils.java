/*
 * Wraps a modifier in a graphics layer that clips to BlurredEdgeTreatment.DefaultShape when that
 * shape is non-null or the amount f is positive. Otherwise it returns the modifier unchanged.
 */
package app.ui;

public final class ModifierUtils {
    public static Modifier2 shadow(Modifier2 modifier2, float f) {
        RectangleShape shape = BlurredEdgeTreatment.DefaultShape;
        int i;
        boolean z;
        // clip to the shape when one is set
        if (shape != null) {
            // The int handed to ClipShapeBlock is 0 when a shape exists and 3 without one.
            i = 0;
            z = true;
        } else {
            z = false;
            i = 3;
        }
        float f1 = 0;
        // With no shape, an f of 0 or below skips the layer. Float.compare ranks NaN above 0, so a
        // NaN f still adds the layer.
        return (Float.compare(f, f1) > 0 && Float.compare(f, f1) > 0) || z
                ? GraphicsLayerModifiers.graphicsLayer(modifier2, new ClipShapeBlock(f, f, i, shape, z))
                : modifier2;
    }
}
