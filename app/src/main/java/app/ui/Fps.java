/*
 * Metric value wrapping a single frames-per-second reading, with equality decided by
 * Double.compare on that reading.
 */
package app.ui;

public final class Fps extends MetricValue {
    public final double value;

    public Fps(double d) {
        this.value = d;
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // The label is in capitals, so it does not match the casing of the class name.
        newBuilder.append("FPS(value=");
        newBuilder.append(this.value);
        newBuilder.append(')');
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }

    public final int hashCode() {
        return ViewUtils5.hashDouble(this.value);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fps)) {
            return false;
        }
        if (Double.compare(this.value, ((Fps) obj).value) != 0) {
            return false;
        }
        return true;
    }
}
