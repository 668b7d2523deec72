/*
 * Immutable value object holding four floats from a fling gesture: the down and move x positions
 * and the x and y velocities. Equality and hashing follow the same four fields in the same order,
 * and toString lists them by name.
 */
package app.ui;

public final class AudienceFlingEvent {
    public final float downX;
    public final float moveX;
    public final float xVelocity;
    public final float yVelocity;

    @Override
    public final int hashCode() {
        // Folds the raw bits of the four fields with multiplier 31, letting int overflow wrap.
        // This matches equals, where Float.compare treats NaN as equal to NaN and 0.0f as
        // different from -0.0f, so equal objects always hash alike.
        return (((((Float.floatToIntBits(downX) * 31) + Float.floatToIntBits(moveX)) * 31) + Float.floatToIntBits(xVelocity)) * 31) + Float.floatToIntBits(yVelocity);
    }

    public AudienceFlingEvent(float downX, float moveX, float xVelocity, float yVelocity) {
        this.downX = downX;
        this.moveX = moveX;
        this.xVelocity = xVelocity;
        this.yVelocity = yVelocity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudienceFlingEvent)) {
            return false;
        }
        AudienceFlingEvent other = (AudienceFlingEvent) o;
        if (Float.compare(this.downX, other.downX) != 0) {
            return false;
        }
        if (Float.compare(this.moveX, other.moveX) != 0) {
            return false;
        }
        if (Float.compare(this.xVelocity, other.xVelocity) != 0) {
            return false;
        }
        return Float.compare(this.yVelocity, other.yVelocity) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("AudienceFlingEvent(downX=").append(this.downX).append(", moveX=").append(this.moveX).append(", xVelocity=").append(this.xVelocity).append(", yVelocity=").append(this.yVelocity).append(')'));
    }
}
