/*
 * Value object passed as a RecyclerView change payload, so a bound cell can update only its
 * selection highlight without a full rebind.
 */
package app.ui;

public final class SelectionPayload2 {
    public final boolean isSelected;

    public SelectionPayload2(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionPayload2)) return false;
        SelectionPayload2 other = (SelectionPayload2) obj;
        return this.isSelected == other.isSelected;
    }

    @Override
    public int hashCode() {
        // The hash comes from the boolean alone and matches equals, so two payloads with the same
        // flag are interchangeable.
        return ViewUtils5.hashBoolean(this.isSelected);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ChangePayload(newIsSelected=");
        builder.append(this.isSelected);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
