package app.ui;

/**
 * NumberBase subtype wrapping one long, equal to another LongValue exactly when the values match.
 */
public final class LongValue extends NumberBase {

    public final long value;

    public LongValue(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for other NumberBase types such as DoubleValueBoxed, so
        // neither can equal a LongValue.
        return (obj instanceof LongValue) && this.value == ((LongValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashLong(this.value);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("LongValue(value=")
                .append(this.value)
                .append(')'));
    }
}
