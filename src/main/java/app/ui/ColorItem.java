/*
 * Holds one palette color and whether it is currently selected, with value equality over both
 * fields.
 */
package app.ui;

public final class ColorItem {
    public final int color;
    public boolean isSelected;

    public ColorItem(int color) {
        this.color = color;
        this.isSelected = false;
    }

    /**
     * isSelected is mutable yet part of equals and hashCode, so toggling it changes both results,
     * and an item stored in a hash set before the toggle may not be found after it.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorItem)) {
            return false;
        }
        ColorItem colorItem = (ColorItem) other;
        if (this.color != colorItem.color) {
            return false;
        }
        if (this.isSelected != colorItem.isSelected) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes color * 31 plus the boolean hash; int overflow simply wraps.
        return (this.color * 31) + ViewUtils.hashBoolean(this.isSelected);
    }

    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ColorItem(color=");
        builder.append(this.color);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
