/*
 * Immutable value of five booleans that decide which description elements of a card are shown:
 * author, digg, create time, claSubtitle and selling point. The constructor can force the last two
 * off through a bitmask. equals, hashCode and toString all cover the same five fields, so
 * instances with matching flags compare and hash alike.
 */
package app.ui;

public final class SearchCardItemVisibility {
    public final boolean showAuthor;

    public final boolean showClaSubtitle;
    public final boolean showCreateTime;
    public final boolean showDigg;
    public final boolean showSellingPoint;

    // Bits 8 and 0x10 of the mask reset the last two flags to false.
    public SearchCardItemVisibility(boolean showAuthor, boolean showDigg, boolean showCreateTime, boolean showClaSubtitle, boolean showSellingPoint, int defaultsMask) {
        // Example: mask 8 forces claSubtitle false but keeps the passed sellingPoint, mask 0x18
        // forces both off, and mask 0 or bits 1, 2 and 4 change nothing. The parameters are
        // reassigned before the field stores, so the masked values are what land in the final
        // fields.
        showClaSubtitle = (defaultsMask & 8) != 0 ? false : showClaSubtitle;
        showSellingPoint = (defaultsMask & 0x10) != 0 ? false : showSellingPoint;
        this.showAuthor = showAuthor;
        this.showDigg = showDigg;
        this.showCreateTime = showCreateTime;
        this.showClaSubtitle = showClaSubtitle;
        this.showSellingPoint = showSellingPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fast path for the same instance; otherwise all five flags must match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchCardItemVisibility)) {
            return false;
        }
        SearchCardItemVisibility searchCardBaseConfig = (SearchCardItemVisibility) obj;
        if (this.showAuthor != searchCardBaseConfig.showAuthor) {
            return false;
        }
        if (this.showDigg != searchCardBaseConfig.showDigg) {
            return false;
        }
        if (this.showCreateTime != searchCardBaseConfig.showCreateTime) {
            return false;
        }
        if (this.showClaSubtitle != searchCardBaseConfig.showClaSubtitle) {
            return false;
        }
        if (this.showSellingPoint != searchCardBaseConfig.showSellingPoint) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five flags with a multiplier of 31, in the same order that equals checks them,
        // so equal objects get equal hashes.
        return (((((((HashUtils.hashBoolean(this.showAuthor) * 31) + HashUtils.hashBoolean(this.showDigg)) * 31) + HashUtils.hashBoolean(this.showCreateTime)) * 31) + HashUtils.hashBoolean(this.showClaSubtitle)) * 31) + HashUtils.hashBoolean(this.showSellingPoint);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The label and keys differ from the class and field names (for example digg and
        // productSellingPoint), so logged output shows these keys.
        sb.append("DescItemVisibility(author=").append(this.showAuthor);
        sb.append(", digg=").append(this.showDigg);
        sb.append(", createTime=").append(this.showCreateTime);
        sb.append(", claSubtitle=").append(this.showClaSubtitle);
        sb.append(", productSellingPoint=").append(this.showSellingPoint);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
