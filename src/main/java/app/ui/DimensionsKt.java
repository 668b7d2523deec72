/*
 * Builds a Dimensions3 by letting a Kotlin lambda edit a fresh DimensionsBuilder2, then copying
 * out its final width and height.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DimensionsKt {
    public static final Dimensions3 build(Function1<? super DimensionsBuilder2, Unit> builder) {
        DimensionsBuilder2 dimensionsBuilder = new DimensionsBuilder2();
        // Any field the lambda leaves untouched keeps its ConstraintSizeHelper default.
        builder.invoke(dimensionsBuilder);
        return new Dimensions3(dimensionsBuilder.width, dimensionsBuilder.height);
    }
}
