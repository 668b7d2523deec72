/*
 * Immutable pair of a float and a ValueUnit, with equality, hashing and a text form. For UNDEFINED
 * and AUTO the number is ignored by equals, so any two values with the same one of those units
 * compare equal.
 */
package app.ui;

public final class DimensionValue {
    public final float value;
    public final ValueUnit unit;

    public DimensionValue(float value, ValueUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DimensionValue)) { return false; }
        DimensionValue other = (DimensionValue) obj;
        ValueUnit unit = this.unit;
        if (unit != other.unit) {
            return false;
        }
        if (unit == ValueUnit.UNDEFINED || unit == ValueUnit.AUTO) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(value, other.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(value) + this.unit.intValue();
    }

    @Override
    public final String toString() {
        ValueUnit unit = this.unit;
        switch (unit) {
            case UNDEFINED:
                return "undefined";
            case POINT:
                return Float.toString(value);
            case PERCENT:
                return String.valueOf(value) + "%";
            case AUTO:
                return "auto";
            // Any ValueUnit constant other than the four above makes toString throw
            // IllegalStateException.
            default:
                throw new IllegalStateException();
        }
    }
}
