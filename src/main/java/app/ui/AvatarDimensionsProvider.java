/*
 * Defines a zero-argument supplier that builds a new size array from ImageSizeFactory, using the
 * fixed argument 101 on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvatarDimensionsProvider extends LambdaBase<int[]> implements Function0<int[]> {
    public AvatarDimensionsProvider() {
        super(0);
    }

    @Override
    public final int[] invoke() {
        return ImageSizeFactory.create(101);
    }
}
