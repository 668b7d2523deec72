/*
 * Double-valued operand; when it is the right operand, CompareOpEvaluator compares against value
 * directly as a double.
 */
package app.ui;

public final class FloatOperand implements ComparableOperand {
    public final double value;

    public FloatOperand(double d) {
        this.value = d;
    }

    @Override
    public boolean equals(Object obj) {
        double value = this.value;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
        return (obj instanceof FloatOperand) && Double.compare(value, ((FloatOperand) obj).value) == 0;
    }

    @Override
    public boolean isTruthy() {
        double d = this.value;
        // Zero, NaN and either infinity are falsy; any other double, for example -0.5, is truthy.
        return (d == 0.0d || Double.isNaN(d) || Double.isInfinite(d)) ? false : true;
    }

    @Override
    public String asString() {
        return String.valueOf(this.value);
    }

    @Override
    public Double asDouble() {
        return Double.valueOf(this.value);
    }

    @Override
    public Long asLong() {
        // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; NaN gives 0, and
        // out-of-range values clamp to Long.MIN_VALUE or Long.MAX_VALUE.
        return Long.valueOf((long) this.value);
    }

    @Override
    public int hashCode() {
        return ViewUtils2.hashDouble(this.value);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("FloatType(value=").append(this.value).append(')'));
    }
}
