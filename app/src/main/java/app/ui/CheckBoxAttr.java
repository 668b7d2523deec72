/*
 * Immutable check box setup: a size in dp, whether the icon is padded, and a relative radius. Two
 * instances are equal only when all three match.
 */
package app.ui;

public final class CheckBoxAttr {
    public final boolean hasIconPadding;
    public final int radiusRelative;
    public final int viewSizeDp;

    public CheckBoxAttr(int viewSizeDp, boolean hasIconPadding, int radiusRelative) {
        this.viewSizeDp = viewSizeDp;
        this.hasIconPadding = hasIconPadding;
        this.radiusRelative = radiusRelative;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CheckBoxAttr)) return false;
        CheckBoxAttr checkBoxAttr = (CheckBoxAttr) object;
        return this.viewSizeDp == checkBoxAttr.viewSizeDp && this.hasIconPadding == checkBoxAttr.hasIconPadding && this.radiusRelative == checkBoxAttr.radiusRelative;
    }

    public final int hashCode() {
        // Folds the fields in order with multiplier 31. For size 20, padding hash h and radius 4,
        // the result is (20*31 + h)*31 + 4.
        return (((this.viewSizeDp * 31) + ViewUtils5.hashBoolean(this.hasIconPadding)) * 31) + this.radiusRelative;
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CheckBoxAttr(viewSizeDp=").append(this.viewSizeDp).append(", hasIconPadding=").append(this.hasIconPadding).append(", radiusRelative=").append(this.radiusRelative).append(')'));
    }
}
