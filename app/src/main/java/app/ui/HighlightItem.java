/*
 * Stateless list item for diffing: any two HighlightItem instances are the same item with the same
 * contents and no change payload, and since empty is always true they are also equal and share one
 * hash code.
 */
package app.ui;

public final class HighlightItem implements DiffItem2 {

    public final boolean empty;

    public HighlightItem() {
        this(0);
    }

    @Override
    public final boolean areContentsTheSame(DiffItem2 diffItem) {
        // Only the runtime type is compared, so a HighlightItemV2 or any other DiffItem2 type
        // gives false.
        return diffItem instanceof HighlightItem;
    }

    @Override
    public final boolean areItemTheSame(DiffItem2 diffItem) {
        return diffItem instanceof HighlightItem;
    }

    @Override
    public final Object getChangePayload(DiffItem2 diffItem) {
        return null;
    }

    // The argument is ignored; the item is always empty.
    public HighlightItem(int flags) {
        this.empty = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightItem)) {
            return false;
        }
        return this.empty == ((HighlightItem) obj).empty;
    }

    @Override
    public int hashCode() {
        return HashUtils.hashBoolean(this.empty);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("HighlightItem(empty=").append(this.empty).append(')'));
    }
}
