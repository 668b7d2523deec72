/*
 * Base for head-pose checks. Each subclass supplies a yaw range, while every instance uses pitch
 * -16 to 8 and roll -6 to 6. checkPosition grades each angle against its range and reports whether
 * all three fit.
 */
package app.ui;

public abstract class PositionChecker {
    public final ComparableRange2<Float> yawRange;
    public final ComparableRange2<Float> pitchRange;
    public final ComparableRange2<Float> rollRange;

    public static final FloatRange defaultPitchRange = new FloatRange(-16.0f, 8.0f);
    public static final FloatRange defaultRollRange = new FloatRange(-6.0f, 6.0f);

    // -1 below the range, 0 inside it, 1 otherwise
    public static int compareToRange(float value, ComparableRange2 comparableRange) {
        if (value < ((Number) comparableRange.getStart()).floatValue()) {
            return -1;
        }
        return value <= ((Number) comparableRange.getEndInclusive()).floatValue() ? 0 : 1;
    }

    public PositionChecker(FloatRange yawRange) {
        FloatRange defaultPitchRange = PositionChecker.defaultPitchRange;
        FloatRange defaultRollRange = PositionChecker.defaultRollRange;
        this.pitchRange = defaultPitchRange;
        this.rollRange = defaultRollRange;
        this.yawRange = yawRange;
    }


    /**
     * Fills in the per-axis results only when input is non-null, and the return value does not
     * depend on input. For example, pitch -20 gives pitchResult -1 and returns false, while pitch
     * 8 gives pitchResult 0 because the end is inclusive.
     */
    public final boolean checkPosition(CheckResult input, float pitch, float roll, float yaw) {
        if (input != null) {
            input.pitchResult = compareToRange(pitch, this.pitchRange);
            input.rollResult = compareToRange(roll, this.rollRange);
            input.yawResult = compareToRange(yaw, this.yawRange);
        }
        return this.pitchRange.contains(pitch) && this.rollRange.contains(roll) && this.yawRange.contains(yaw);
    }
}
