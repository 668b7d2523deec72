/*
 * Immutable pair of a float value and a float score that prints as (value=..., score=...).
 */
package app.ui;

public final class BatteryTempSample {
    public final float value;
    public final float score;

    public BatteryTempSample(float value, float score) {
        this.value = value;
        this.score = score;
    }

    @Override
    public final String toString() {
        return "(value=" + this.value + ", score=" + this.score + ')';
    }
}
