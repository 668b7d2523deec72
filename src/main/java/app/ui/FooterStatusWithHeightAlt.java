/*
 * Immutable pair of a LoadStatus8 and a FooterHeight; equals compares both fields with ==, which
 * is identity comparison.
 */
package app.ui;

public final class FooterStatusWithHeightAlt {
    public final LoadStatus8 type;
    public final FooterHeight height;

    public FooterStatusWithHeightAlt(LoadStatus8 loadStatus8, FooterHeight footerHeight) {
        this.type = loadStatus8;
        this.height = footerHeight;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FooterStatusWithHeightAlt)) return false;
        FooterStatusWithHeightAlt other = (FooterStatusWithHeightAlt) obj;
        if (this.type != other.type) return false;
        if (this.height != other.height) return false;
        return true;
    }

    public int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each of them directly.
        int result = type.hashCode();
        return result * 31 + height.hashCode();
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FooterStatus(type=").append(type).append(", height=").append(height).append(')'));
    }
}
