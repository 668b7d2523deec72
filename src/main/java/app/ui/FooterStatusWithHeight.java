/*
 * Immutable pair of a footer type and a footer height; equals compares both fields with ==, which
 * is identity comparison.
 */
package app.ui;

public final class FooterStatusWithHeight {
    public final FooterType2 type;
    public final FooterHeightValue height;

    public FooterStatusWithHeight(FooterType2 loadStatus, FooterHeightValue height) {
        this.type = loadStatus;
        this.height = height;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FooterStatusWithHeight)) return false;
        FooterStatusWithHeight other = (FooterStatusWithHeight) obj;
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
