/*
 * Immutable double x/y point compared by value on both coordinates.
 */
package app.ui;

public final class LinkMicPoint {
   public final double x;

   public final double y;

   public LinkMicPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkMicPoint)) return false;
        LinkMicPoint that = (LinkMicPoint) other;
        // Double.compare counts NaN equal to itself and 0.0 different from -0.0, unlike ==.
        return Double.compare(this.x, that.x) == 0 &&
               Double.compare(this.y, that.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two coordinate hashes from HashUtils.hashDouble with multiplier 31, x
        // first, so swapped coordinates usually hash differently.
        int result = HashUtils.hashDouble(this.x);
        result = result * 31 + HashUtils.hashDouble(this.y);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinkMicPoint(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(')');
        return sb.toString();
    }
}
