/*
 * Builds graphics-layer modifiers. One form appends a block-based element. The other resolves each
 * argument against a bitmask of default flags and appends a property-based GraphicsLayerElement.
 */
package app.ui;

import androidx.compose.ui.graphics.BlockGraphicsLayerElement;
import androidx.compose.ui.graphics.GraphicsLayerElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerModifiers {
    public static final Modifier graphicsLayer(Modifier modifier, Function1<? super GraphicsLayerScope, Unit> function1) {
        return modifier.then(new BlockGraphicsLayerElement(function1));
    }

    public static Modifier graphicsLayerWithDefaults(Modifier modifier, float f, float f2, float f3, float f4, float f5, long j, Shape shape, boolean z, int i) {
        // Each set bit in i replaces one argument with its default. For example, bit 1 forces the
        // first scale to 1.0 whatever f is.
        float f6 = (i & 1) != 0 ? 1.0f : f;
        float f7 = (i & 2) != 0 ? 1.0f : f2;
        float f8 = (i & 4) != 0 ? 1.0f : f3;
        float f9 = (i & 128) != 0 ? 0.0f : f4;
        float f10 = (i & 256) != 0 ? 0.0f : f5;
        // These three values never use a passed argument. Bit 512 picks 8.0 or 0.0, and bits 16384
        // and 32768 pick ShadowDefaults.COLOR or 0.
        float f11 = (i & 512) != 0 ? 8.0f : 0.0f;
        long j2 = (i & 1024) != 0 ? TransformOrigin.Center : j;
        Shape shape2 = (i & 2048) != 0 ? Shapes.RectangleShape : shape;
        boolean z2 = (i & 4096) != 0 ? false : z;
        long j3 = (i & 16384) != 0 ? ShadowDefaults.COLOR : 0L;
        long j4 = (i & 32768) != 0 ? ShadowDefaults.COLOR : 0L;
        int i2 = i & 65536;
        // The four floats after the third scale value are fixed at 0.0, the argument after the
        // clip flag is null and the final int is 0.
        return modifier.then(new GraphicsLayerElement(f6, f7, f8, 0.0f, 0.0f, 0.0f, 0.0f, f9, f10, f11, j2, shape2, z2, null, j3, j4, 0));
    }
}
