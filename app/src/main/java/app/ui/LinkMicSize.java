/*
 * Immutable double width and height pair compared by value; nothing here keeps the values
 * non-negative.
 */
package app.ui;

public final class LinkMicSize {
   public final double width;

   public final double height;

   public LinkMicSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkMicSize)) return false;
        LinkMicSize that = (LinkMicSize) other;
        // Double.compare makes NaN sizes equal to each other and 0.0 unequal to -0.0.
        return Double.compare(this.width, that.width) == 0 &&
               Double.compare(this.height, that.height) == 0;
    }

    @Override
    public final int hashCode() {
        // The width hash is multiplied by 31 before the height hash is added, so LinkMicSize(1,2)
        // and (2,1) generally hash apart.
        int result = HashUtils.hashDouble(this.width);
        result = result * 31 + HashUtils.hashDouble(this.height);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinkMicSize(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
