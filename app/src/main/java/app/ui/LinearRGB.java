/*
 * Value class for a color in linear RGB space whose equals, hashCode and toString work from the
 * constant 0.0 rather than from stored fields.
 */
package app.ui;

/**
 * A color in linear RGB space.
 */
public final class LinearRGB {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinearRGB)) return false;
        // Each comparison is between constants, so whether two objects are equal depends only on
        // both being LinearRGB.
        if (Double.compare(0.0, 0.0) != 0) return false;
        if (Double.compare(0.0, 0.0) != 0) return false;
        return Double.compare(0.0, 0.0) == 0;
    }

    @Override
    public int hashCode() {
        int result = HashUtils.hashDouble(0.0);
        result = 31 * result + HashUtils.hashDouble(0.0);
        result = 31 * result + HashUtils.hashDouble(0.0);
        return result;
    }

    @Override
    public String toString() {
        return "LinearRGB(r=" + 0.0 + ", g=" + 0.0 + ", b=" + 0.0 + ')';
    }
}
