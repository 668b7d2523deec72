/*
 * Immutable pair of a color value and a location, compared and hashed by value.
 */
package app.ui;

public final class InnerGradientColor {
    public final int color;
    public final int location;

    public InnerGradientColor(int color, int location) {
        this.color = color;
        this.location = location;
    }

    /**
     * Keeps the source's color and swaps in the new location, leaving the source unchanged.
     */
    public static InnerGradientColor copyWithLocation(InnerGradientColor source, int location) {
        int color = source.color;
        return new InnerGradientColor(color, location);
    }

    /**
     * Two instances are equal only when both color and location match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InnerGradientColor)) {
            return false;
        }
        InnerGradientColor other = (InnerGradientColor) obj;
        if (this.color != other.color) {
            return false;
        }
        if (this.location != other.location) {
            return false;
        }
        return true;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InnerGradientColor(color=");
        sb.append(this.color);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Combines both fields so that equal objects hash alike; e.g. color 2 and location 5 give
     * 2*31+5 = 67, and large values wrap on overflow.
     */
    public final int hashCode() {
        return (this.color * 31) + this.location;
    }
}
