/*
 * Graphics-layer setup block that, when invoked with a GraphicsLayerScope, converts the captured
 * width and height to pixels and sets a rounded-rect outline only when both are positive. It uses
 * the captured shape, or Shapes.RectangleShape when that is null, and applies the captured clip
 * flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipShapeBlock extends LambdaBase implements Function1 {
    public final float $width;
    public final float $height;
    public final int $cornerImage;
    public final Shape $shape$inlined;
    public final boolean $clipChild$inlined;

    public ClipShapeBlock(float f, float f2, int i, Shape shape, boolean z) {
        // Arity 1: the block takes the single scope argument.
        super(1);
        this.$width = f;
        this.$height = f2;
        this.$cornerImage = i;
        this.$shape$inlined = shape;
        this.$clipChild$inlined = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a GraphicsLayerScope, or the cast throws ClassCastException.
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        float widthPx = graphicsLayerScope.toPx(this.$width);
        float heightPx = graphicsLayerScope.toPx(this.$height);
        // The outline is null when either size is zero or negative. For example, a width of 0
        // gives 0 px and no outline even if the height is 40.
        graphicsLayerScope.setOutline(widthPx > 0.0f && heightPx > 0.0f ? new RoundRectOutline(widthPx, heightPx, this.$cornerImage) : null);
        Shape shape = this.$shape$inlined;
        if (shape == null) {
            shape = Shapes.RectangleShape;
        }
        graphicsLayerScope.setShape(shape);
        graphicsLayerScope.setClip(this.$clipChild$inlined);
        return Unit.INSTANCE;
    }
}
