/*
 * Size callback for the cropper. It stores the packed size in the controller, sets a square crop
 * rectangle centred in that size and inset by padding, and sets the transformable's scale from the
 * ratio of the size to the controller's bitmap.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageBoundsUpdater extends LambdaBase implements Function1 {
    public final HighlightsCoverCropperState controller;
    public final float padding;
    public final ImageTransformable transformable;

    public ImageBoundsUpdater(HighlightsCoverCropperState controller, float f, ImageTransformable transformable) {
        super(1);
        this.controller = controller;
        this.padding = f;
        this.transformable = transformable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j = ((Dimension3) obj).packedValue;
        ((MutableState2) this.controller.sizeState).setValue(new Dimension3(j));
        HighlightsCoverCropperState controller = this.controller;
        float f = this.padding;
        // Width is the high 32 bits and height the low 32 bits, each read as an int. For example,
        // 1080x720 with padding 20 gives side 680 and top-left (200, 20).
        float width = (int) (j >> 32);
        float height = (int) (j & 4294967295L);
        // Clamped at zero, so padding larger than half the shorter side gives an empty crop
        // instead of a negative size.
        float side = Math.max(0.0f, Math.min(width, height) - (2 * f));
        long topLeft = (((long) Float.floatToRawIntBits((width - side) / 2.0f)) << 32) | (Float.floatToRawIntBits((height - side) / 2.0f) & 4294967295L);
        ((MutableState2) controller.cropRect).setValue(RectFactory.fromOffsetAndSize(topLeft, (((long) Float.floatToRawIntBits(side)) << 32) | (Float.floatToRawIntBits(side) & 4294967295L)));
        // Taking the smaller of the two ratios keeps both bitmap dimensions within the measured
        // size.
        this.transformable.setScale(Math.min(width / this.controller.bitmap.getWidth(), height / this.controller.bitmap.getHeight()));
        return Unit.INSTANCE;
    }
}
