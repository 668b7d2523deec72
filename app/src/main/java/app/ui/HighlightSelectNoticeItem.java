/*
 * List diff item for a single notice row: any two instances count as the same item with the same
 * contents, so a diff never reports it as changed and it supplies no change payload.
 */
package app.ui;

public final class HighlightSelectNoticeItem implements DiffItem2 {
    public final boolean empty;

    public HighlightSelectNoticeItem() {
        this(0);
    }

    // Default-argument constructor: the flags are not read and the item is always marked empty.
    public HighlightSelectNoticeItem(int flags) {
        empty = true;
    }

    @Override  // app.ui.DiffItem2
    public boolean areContentsTheSame(DiffItem2 diff) {
        // Only the type is checked, since every instance has empty set to true and carries no
        // other state.
        return diff instanceof HighlightSelectNoticeItem;
    }

    @Override  // app.ui.DiffItem2
    public boolean areItemTheSame(DiffItem2 diff) {
        return diff instanceof HighlightSelectNoticeItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HighlightSelectNoticeItem)) {
            return false;
        }
        // Compares empty, which is true for every instance, so equals agrees with
        // areContentsTheSame.
        return this.empty == ((HighlightSelectNoticeItem) other).empty;
    }

    @Override  // app.ui.DiffItem2
    public Object getChangePayload(DiffItem2 diff) {
        return null;
    }

    @Override
    public int hashCode() {
        return HashUtils.hashBoolean(this.empty);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("HighlightSelectNoticeItem(empty=").append(this.empty).append(')')
        );
    }
}
