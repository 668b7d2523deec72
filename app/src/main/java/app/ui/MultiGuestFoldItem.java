/*
 * An immutable value holder for the itemType of a fold row; equals, hashCode and toString all come
 * from that single int, as in a Kotlin data class.
 */
package app.ui;

public final class MultiGuestFoldItem {
    public final int itemType;

    public MultiGuestFoldItem(int i) {
        this.itemType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiGuestFoldItem)) {
            return false;
        }
        return this.itemType == ((MultiGuestFoldItem) obj).itemType;
    }

    @Override
    public final int hashCode() {
        // Using the int itself as the hash keeps it consistent with equals, because an equal
        // itemType always gives an equal hash.
        return this.itemType;
    }

    @Override
    public final String toString() {
        return "MultiGuestFoldItem(itemType=" + this.itemType + ')';
    }
}
