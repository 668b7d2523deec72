/*
 * Metric value holding a duration amount plus a flag for an unbounded duration, compared by both
 * fields.
 */
package app.ui;

public final class Duration extends MetricValue {
    /**
     * Held apart from value, so two instances with the same amount but different flags are
     * unequal.
     */
    public final boolean isInfinite;
    public final double value;

    /**
     * Takes the flag first and then the amount, the reverse of the order used by toString and
     * hashCode.
     */
    public Duration(boolean isInfinite, double value) {
        this.value = value;
        this.isInfinite = isInfinite;
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("Duration(value=");
        newBuilder.append(this.value);
        newBuilder.append(", isInfinite=");
        newBuilder.append(this.isInfinite);
        newBuilder.append(')');
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }

    public final int hashCode() {
        return (ViewUtils5.hashDouble(this.value) * 31) + ViewUtils5.hashBoolean(this.isInfinite);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) obj;
        if (Double.compare(this.value, duration.value) != 0) {
            return false;
        }
        if (this.isInfinite != duration.isInfinite) {
            return false;
        }
        return true;
    }
}
