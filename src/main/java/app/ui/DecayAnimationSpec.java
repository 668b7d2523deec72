/*
 * Exponential decay: velocity follows v·e^(k·t) with k = decayConstant, and position follows
 * initialValue - v/k + (v/k)·e^(k·t), which starts at initialValue and approaches initialValue -
 * v/k. t comes from playTime divided by 1,000,000 and then by 1000.
 */
package app.ui;

public final class DecayAnimationSpec implements DecaySpec {
    public final float decayConstant;
    public final float threshold;

    /**
     * The threshold is made positive and at least 1e-07; the multiplier is clamped to at least
     * 0.0001, so for any non-NaN input decayConstant is negative.
     */
    public DecayAnimationSpec(float decayMultiplier, float threshold) {
        this.threshold = Math.max(1e-07f, Math.abs(threshold));
        this.decayConstant = Math.max(0.0001f, decayMultiplier) * -4.2f;
    }

    @Override
    public final float getThreshold() {
        return this.threshold;
    }

    @Override
    public final float getTargetValue(float initialValue, float initialVelocity) {
        float absVelocity = Math.abs(initialVelocity);
        float threshold = this.threshold;
        // A velocity at or below the threshold produces no movement.
        if (absVelocity <= threshold) {
            return initialValue;
        }
        // The exponent reduces to log itself, so the factor equals |threshold/velocity| and the
        // curve is read at the moment speed falls to the threshold; for example, v=1000, threshold
        // 1 and k=-4.2 give about initialValue + 237.9.
        double log = Math.log(Math.abs(threshold / initialVelocity));
        float decayConstant = this.decayConstant;
        double decay = decayConstant;
        float velocityOverDecay = initialVelocity / decayConstant;
        return initialValue - velocityOverDecay + velocityOverDecay * (float) Math.exp(decay * (log / decay * 1000) / 1000.0f);
    }

    @Override
    public final float getVelocityAt(float initialVelocity, long playTime) {
        // The long division drops any remainder below 1,000,000 before the float division.
        return initialVelocity * (float) Math.exp(playTime / 1000000L / 1000.0f * this.decayConstant);
    }

    @Override
    public final float getValueAt(float initialValue, float initialVelocity, long playTime) {
        long playTimeMillis = playTime / 1000000L;
        float decayConstant = this.decayConstant;
        float velocityOverDecay = initialVelocity / decayConstant;
        return initialValue - velocityOverDecay + velocityOverDecay * (float) Math.exp(decayConstant * playTimeMillis / 1000.0f);
    }

    @Override
    public final long getTimeFor(float velocity) {
        // Example: threshold 1 and velocity 1000 give ln(0.001)*1000/-4.2 ≈ 1644.7, which
        // truncates to 1644 and multiplies to 1,644,000,000; a speed at or below the threshold
        // gives a value of 0 or less.
        return (long) ((float) Math.log(this.threshold / Math.abs(velocity)) * 1000.0f / this.decayConstant) * 1000000L;
    }
}
