/*
 * Value holder for four form-field counts (total, required, prefilled, filled) with value-based
 * equals, hashCode and toString.
 */
package app.ui;

public final class PcsFormFieldMetrics {
    public final int filled;
    public final int prefilled;
    public final int required;
    public final int total;

    /**
     * The constructor takes total, required, prefilled, filled in that order, which differs from
     * the field declaration order, so check argument positions.
     */
    public PcsFormFieldMetrics(int total, int required, int prefilled, int filled) {
        this.total = total;
        this.required = required;
        this.prefilled = prefilled;
        this.filled = filled;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal exactly when all four counts match, and subclasses cannot exist
        // because the class is final.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PcsFormFieldMetrics)) {
            return false;
        }
        PcsFormFieldMetrics metrics = (PcsFormFieldMetrics) other;
        if (this.total != metrics.total) {
            return false;
        }
        if (this.required != metrics.required) {
            return false;
        }
        if (this.prefilled != metrics.prefilled) {
            return false;
        }
        return this.filled == metrics.filled;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 in turn, with int overflow wrapping silently; for total=4, required=2,
        // prefilled=1, filled=3 the result is ((4*31+2)*31+1)*31+3 = 121120.
        return (((((this.total * 31) + this.required) * 31) + this.prefilled) * 31) + this.filled;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("PcsFormFieldMetrics(total=").append(this.total).append(", required=").append(this.required).append(", prefilled=").append(this.prefilled).append(", filled=").append(this.filled).append(')'));
    }
}
