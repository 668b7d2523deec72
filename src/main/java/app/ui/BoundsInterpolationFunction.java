/*
 * Supplier that computes a packed width-and-height value for a preview image, moving from the
 * target bounds toward the source size as the view model's scale animation runs. Each invoke reads
 * the current source rectangle and falls back to the fixed sourceSize when it is null. It clamps
 * the scale to [0, 1], blends each dimension separately and wraps the pair in Constraints2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoundsInterpolationFunction extends LambdaBase implements Function0 {
    public final FloatRect2 targetBounds;
    public final PreviewImageState viewModel;
    /**
     * Fallback size packed as two float bit patterns, consulted per dimension only when sourceRef
     * holds null.
     */
    public final long sourceSize;
    public final MutableValueHolder<FloatRect2> sourceRef;

    public BoundsInterpolationFunction(FloatRect2 targetBounds, PreviewImageState viewModel, long sourceSize, MutableValueHolder<FloatRect2> sourceRef) {
        super(0);
        this.targetBounds = targetBounds;
        this.viewModel = viewModel;
        this.sourceSize = sourceSize;
        this.sourceRef = sourceRef;
    }

    @Override
    public final Object invoke() {
        long packedSize;
        float intBitsToFloat;
        float intBitsToFloat2;
        // Read on each invoke rather than captured, so a rectangle set into sourceRef after
        // construction is picked up.
        FloatRect2 sourceBounds = (FloatRect2) PreviewComposables.readState(this.sourceRef);
        FloatRect2 floatRect22 = this.targetBounds;
        float floatValue = ((Number) this.viewModel.scaleAnimatable.getValue()).floatValue();
        // Clamping keeps the result between the two sizes: a scale of 1.4 counts as 1 and yields
        // exactly the source size.
        float clamp = MathUtils4.clamp(floatValue, 0.0f, 1.0f);
        if (sourceBounds != null) {
            intBitsToFloat = sourceBounds.right - sourceBounds.left;
        } else {
            intBitsToFloat = Float.intBitsToFloat((int) (this.sourceSize >> 32));
        }
        if (sourceBounds != null) {
            intBitsToFloat2 = sourceBounds.bottom - sourceBounds.top;
        } else {
            intBitsToFloat2 = Float.intBitsToFloat((int) (this.sourceSize & 4294967295L));
        }
        // width in the high 32 bits, height in the low 32 bits
        if (targetBounds == null) {
            // With no target, the source size passes through unchanged, whatever the scale.
            packedSize = ((long) Float.floatToRawIntBits(intBitsToFloat) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L);
        } else {
            float f = floatRect22.right - floatRect22.left;
            // Linear blend from target to source: target width 100, source width 300 and scale 0.5
            // give 100 + (300 - 100) * 0.5 = 200.
            float f2 = f + ((intBitsToFloat - f) * clamp);
            // Floors at zero, since a rectangle with right below left gives a negative width that
            // the blend can carry through.
            if (f2 < 0.0f) {
                f2 = 0.0f;
            }
            float f3 = floatRect22.bottom - floatRect22.top;
            float f4 = f3 + ((intBitsToFloat2 - f3) * clamp);
            if (f4 < 0.0f) {
                f4 = 0.0f;
            }
            packedSize = ((long) Float.floatToRawIntBits(f2) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L);
        }
        return new Constraints2(packedSize);
    }
}
