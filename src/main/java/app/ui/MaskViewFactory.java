/*
 * Factory callback that builds a new polygon mask view on every invocation from the color, padding
 * and corner radius captured at construction; the argument passed to invoke is ignored.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class MaskViewFactory extends LambdaBase implements Function1 {
    public final Context context;
    public final long maskColor;
    public final float padding;
    public final DimensionKt cornerRadius;

    public MaskViewFactory(Context context, long j, float f, DimensionKt cornerRadius) {
        super(1);
        this.context = context;
        this.maskColor = j;
        this.padding = f;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        long j = this.maskColor;
        float f = this.padding;
        DimensionKt radius = this.cornerRadius;
        PolygonMaskView polygonMaskView = new PolygonMaskView(context);
        // The color is held as a long and converted to an int color each time a view is built.
        polygonMaskView.setMaskColor(ColorValue.toColorInt(j));
        polygonMaskView.setPadding(f);
        // Without a radius, setCornerRadius is not called at all.
        if (radius != null) {
            polygonMaskView.setCornerRadius(radius.value);
        }
        return polygonMaskView;
    }
}
