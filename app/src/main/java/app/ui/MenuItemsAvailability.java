/*
 * Immutable int wrapper with value equality, whose hashCode is the wrapped value itself.
 */
package app.ui;

public final class MenuItemsAvailability {

    /**
     * DEFAULT is a plain int 0, not a MenuItemsAvailability instance, so it compares against the
     * value field.
     */
    public static final int DEFAULT = 0;

    public final int value;

    @Override
    public final String toString() {
        int i = this.value;
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("MenuItemsAvailability(value=")
                .append(i)
                .append(')'));
    }

    public MenuItemsAvailability(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.value;
        // instanceof also returns false for null, so no separate null check is needed.
        return (obj instanceof MenuItemsAvailability) && i == ((MenuItemsAvailability) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
