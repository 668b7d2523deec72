/*
 * Immutable footer status that pairs a load type with a height that may be null; equals compares
 * both fields by identity.
 */
package app.ui;

public final class PostModeFooterHeightStatus {
    public final LoadStatus8 type;
    public final FooterHeight height;

    public PostModeFooterHeightStatus(LoadStatus8 loadStatus, FooterHeight height) {
        this.type = loadStatus;
        this.height = height;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PostModeFooterHeightStatus)) return false;
        PostModeFooterHeightStatus other = (PostModeFooterHeightStatus) obj;
        if (this.type != other.type) return false;
        if (this.height != other.height) return false;
        return true;
    }

    public int hashCode() {
        // type must be non-null here, because its hashCode is called directly.
        int result = type.hashCode();
        FooterHeight footerHeight = height;
        int heightHash;
        // A null height hashes as 0; e.g. a type hash of 5 with no height gives 5*31+0 = 155.
        if (footerHeight == null) {
            heightHash = 0;
        } else {
            heightHash = footerHeight.hashCode();
        }
        return result * 31 + heightHash;
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PostModeFullPageFooterStatus(type=").append(type).append(", height=").append(height).append(')'));
    }
}
