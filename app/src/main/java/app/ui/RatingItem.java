/*
 * Value object for one rating choice: two icon ids, a text id, the value it reports and a mutable
 * selected flag. Equality, hash and text all use all five fields.
 */
package app.ui;

public final class RatingItem {
    /**
     * The only mutable field, and it is part of equals and hashCode, so flipping it changes both
     * results for the same object.
     */
    public boolean hasSelected;
    public final int reviewValue;
    public final int selectedIcon;
    public final int selectedText;
    public final int unSelectedIcon;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingItem)) {
            return false;
        }
        RatingItem ratingItem = (RatingItem) obj;
        return this.selectedIcon == ratingItem.selectedIcon && this.unSelectedIcon == ratingItem.unSelectedIcon && this.selectedText == ratingItem.selectedText && this.reviewValue == ratingItem.reviewValue && this.hasSelected == ratingItem.hasSelected;
    }

    public final int hashCode() {
        // Standard 31-multiplier chaining in field order selectedIcon, unSelectedIcon,
        // selectedText, then reviewValue, with the flag's hash added last.
        int i = ((((this.selectedIcon * 31) + this.unSelectedIcon) * 31) + this.selectedText) * 31;
        int i2 = this.reviewValue;
        boolean z = this.hasSelected;
        return ((i + i2) * 31) + ViewUtils5.hashOf(z);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("RatingItem(selectedIcon=");
        sb.append(this.selectedIcon);
        sb.append(", unSelectedIcon=");
        sb.append(this.unSelectedIcon);
        sb.append(", selectedText=");
        sb.append(this.selectedText);
        sb.append(", reviewValue=");
        sb.append(this.reviewValue);
        sb.append(", hasSelected=");
        sb.append(this.hasSelected);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public RatingItem(int selectedIcon, int unSelectedIcon, int selectedText, int reviewValue) {
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedText = selectedText;
        this.reviewValue = reviewValue;
        // Every new item starts unselected, whatever the arguments.
        this.hasSelected = false;
    }
}
