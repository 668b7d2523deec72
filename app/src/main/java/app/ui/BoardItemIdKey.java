/*
 * Identifies a board item by its numeric id, so two keys are equal exactly when their ids match,
 * which lets the key work in hashed collections.
 */
package app.ui;

public final class BoardItemIdKey implements BoardItemKey {
    public final long itemId;

    public BoardItemIdKey(long j) {
        this.itemId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardItemIdKey)) {
            return false;
        }
        return this.itemId == ((BoardItemIdKey) obj).itemId;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the long id through the helper, so equal ids always give equal
        // hashes.
        return ViewUtils5.hashLong(this.itemId);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BoardItemId(id=");
        newBuilder.append(this.itemId);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
