/*
 * A zero-argument function that returns a triangular weight between 0 and 1 for one slot. Only
 * slots within 1 of the centre index get a nonzero value. The weight is 1 when the slot's
 * midpoint, shifted by target, meets the centre position, and it falls linearly to 0 one spacing
 * away.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BellCurveWeightFunction extends LambdaBase implements Function0 {
    public final int $weightIndex;
    public final int $weightCenterIndex;
    public final float $spacing;
    public final int $threshold;
    public final float $origin;
    public final float $target;

    public BellCurveWeightFunction(float $spacing, float $origin, float $target, int $weightIndex, int $weightCenterIndex, int $threshold) {
        this.$weightIndex = $weightIndex;
        this.$weightCenterIndex = $weightCenterIndex;
        this.$spacing = $spacing;
        this.$threshold = $threshold;
        this.$origin = $origin;
        this.$target = $target;
        super(0);
    }

    @Override
    public final Object invoke() {
        float texture = 0.0f;

        int i = $weightIndex;
        int i2 = $weightCenterIndex;
        // Slots more than one index from the centre return 0 without further computation.
        if (i >= i2 - 1 && i <= i2 + 1) {
            float spacing = $spacing;
            float targetStart = ((float) i2) * spacing + (float) $threshold;

            // Distance is |origin + i·spacing + spacing/2 − targetStart − target|. Example:
            // spacing 10, origin 0, threshold 0, centre 2, i 2 and target 0 give |25 − 20| = 5, so
            // 1 − 0.5 = 0.5 before MathUtils4.clamp. A spacing of 0 makes this float division
            // yield infinity or NaN rather than throw.
            float t = MathUtils4.clamp(1.0f - (Math.abs($origin + ((float) i) * spacing - targetStart + spacing / 2.0f - $target) / $spacing), 0.0f, 1.0f);
            // This interpolates between 0 and 1 and so equals t.
            texture = (1.0f - t) * 0.0f + (t * 1.0f);

        }
        return texture;

    }
}
