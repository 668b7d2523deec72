/*
 * Decay spec in which every query returns zero: threshold, target, velocity, value and duration.
 * Unlike DecayAnimationSpec, getTargetValue returns 0 rather than initialValue, whatever the
 * inputs.
 */
package app.ui;

public final class NoDecayAnimationSpec implements DecaySpec {
    @Override
    public final float getThreshold() {
        return 0.0f;
    }

    @Override
    public final float getTargetValue(float initialValue, float initialVelocity) {
        return 0.0f;
    }

    @Override
    public final float getVelocityAt(float initialVelocity, long playTime) {
        return 0.0f;
    }

    @Override
    public final float getValueAt(float initialValue, float initialVelocity, long playTime) {
        return 0.0f;
    }

    @Override
    public final long getTimeFor(float velocity) {
        return 0L;
    }
}
