/*
 * Value object whose only field is fixed at -1, so every instance equals every other and all share
 * one hash code. DefaultValues5 keeps one shared instance as DEFAULT_LONG.
 */
package app.ui;

public final class DefaultLongValue {

    public final long value = -1;

    public DefaultLongValue() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultLongValue)) {
            return false;
        }
        if (this.value == ((DefaultLongValue) obj).value) {
            return true;
        }
        return false;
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
