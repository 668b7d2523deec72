/*
 * Wraps one long, packedValue, as a value type whose equality, hash and text are all derived from
 * that number alone.
 */
package app.ui;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    public int hashCode() {
        return ViewUtils2.hashLong(this.packedValue);
    }

    /**
     * Equal only to another GridItemSpan holding the same packedValue; null or any other type
     * falls through to false.
     */
    public boolean equals(Object other) {
        long value = this.packedValue;
        boolean result;
        if (other instanceof GridItemSpan) {
            if (value == ((GridItemSpan)other).packedValue) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    /**
     * Produces text such as GridItemSpan(packedValue=42) for a value of 42.
     */
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        long value = this.packedValue;
        builder.append("GridItemSpan(packedValue=");
        builder.append(value);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
