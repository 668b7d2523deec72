/*
 * Immutable value for a span from startTime to endTime at a given speed, with field-by-field
 * equality and a readable string form.
 */
package app.ui;

public final class SimpleSegment {
    public final long startTime;
    public final long endTime;
    public final double speed;

    /**
     * The constructor takes speed first, then startTime and endTime, which differs from the field
     * and toString order.
     */
    public SimpleSegment(double speed, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleSegment)) {
            return false;
        }
        SimpleSegment simpleSegment = (SimpleSegment) obj;
        if (this.startTime != simpleSegment.startTime) {
            return false;
        }
        if (this.endTime != simpleSegment.endTime) {
            return false;
        }
        // Double.compare is used rather than ==, so two NaN speeds count as equal while 0.0 and
        // -0.0 differ.
        if (Double.compare(this.speed, simpleSegment.speed) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the startTime, endTime and speed hashes in that order, using multiplier 31 at
        // each step.
        return (((HashUtils.hashLong(this.startTime) * 31) + HashUtils.hashLong(this.endTime)) * 31) + HashUtils.hashDouble(this.speed);
    }

    @Override
    public final String toString() {
        return "SimpleSegment(startTime=" + this.startTime + ", endTime=" + this.endTime + ", speed=" + this.speed + ')';
    }
}
