package app.ui;

/**
 * Immutable pair of two long ids that serves as a HierarchyData key, with equals, hashCode and
 * toString all built from both ids. Two instances are equal only when both ids match. For example,
 * (5, 7) equals another (5, 7) but not (7, 5). The hash is hashLong(bbId) * 31 +
 * hashLong(bbItemId), so swapping the ids usually changes it.
 */
public final class BulletinSelectEmojiSheetHierarchyData implements HierarchyData {
    public final long bbId;
    public final long bbItemId;

    public BulletinSelectEmojiSheetHierarchyData(long bbId, long bbItemId) {
        this.bbId = bbId;
        this.bbItemId = bbItemId;
    }

    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BulletinSelectEmojiSheetHierarchyData)) {
            return false;
        }
        final BulletinSelectEmojiSheetHierarchyData other = (BulletinSelectEmojiSheetHierarchyData) object;
        return this.bbId == other.bbId && this.bbItemId == other.bbItemId;
    }

    public final int hashCode() {
        return (ViewUtils5.hashLong(this.bbId) * 31) + ViewUtils5.hashLong(this.bbItemId);
    }

    public final String toString() {
        return "BulletinSelectEmojiSheetHierarchyData(bbId=" + this.bbId + ", bbItemId=" + this.bbItemId + ')';
    }
}
