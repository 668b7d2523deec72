/*
 * Identifies board items by their integer type rather than by a single id, with equality and
 * hashing based only on that type value.
 */
package app.ui;

public final class BoardItemTypeKey implements BoardItemKey {
    public final int boardItemType;

    public BoardItemTypeKey(int i) {
        this.boardItemType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardItemTypeKey)) {
            return false;
        }
        return this.boardItemType == ((BoardItemTypeKey) obj).boardItemType;
    }

    @Override
    public final int hashCode() {
        // The type value itself is the hash, so equal types always hash alike; for example, type 5
        // hashes to 5.
        return this.boardItemType;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ItemType(boardItemType=");
        newBuilder.append(this.boardItemType);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
