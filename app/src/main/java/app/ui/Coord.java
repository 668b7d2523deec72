/*
 * Immutable float x/y pair with value equality, usable as a hash key.
 */
package app.ui;

public final class Coord {
   public final float x;
    public final float y;

    public Coord(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Coord)) return false;
        Coord that = (Coord) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // bit patterns hashed below, so equals and hashCode agree.
        return Float.compare(this.x, that.x) == 0 &&
               Float.compare(this.y, that.y) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.x);
        result = result * 31 + Float.floatToIntBits(this.y);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Coord(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(')');
        return sb.toString();
    }
}
