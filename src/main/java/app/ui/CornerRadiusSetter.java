/*
 * Kotlin one-argument lambda that edits a StickerTextOptions: it converts the stored dp radius to
 * a pixel size for cornerRadius, turns fillBackground off and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CornerRadiusSetter extends LambdaBase implements Function1 {
    public final float radiusDp;

    public CornerRadiusSetter(float radius) {
        super(1);
        this.radiusDp = radius;
    }

    @Override
    public final Object invoke(Object o) {
        StickerTextOptions options = (StickerTextOptions) o;
        options.cornerRadius = DimensionUtils2.toPixelSize(DpConverter2.toPx(radiusDp));
        options.fillBackground = false;
        return Unit.INSTANCE;
    }
}
