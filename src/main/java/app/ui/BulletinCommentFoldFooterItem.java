/*
 * A list item for a fold footer, identified by an event type and an integer cursor. equals,
 * hashCode and toString all use both fields, so two items with the same type and cursor compare
 * equal and print alike.
 */
package app.ui;

public final class BulletinCommentFoldFooterItem extends BaseDiffItem {
    public final int foldCommentCursor;
    public final BulletinCommentEvent type;

    public BulletinCommentFoldFooterItem(BulletinCommentEvent bulletinCommentEvent, int i) {
        this.type = bulletinCommentEvent;
        this.foldCommentCursor = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinCommentFoldFooterItem)) {
            return false;
        }
        BulletinCommentFoldFooterItem bulletinCommentFoldFooterItem = (BulletinCommentFoldFooterItem) obj;
        // The type is compared with ==, so equal items must hold the identical type object, not
        // just an equal one.
        return this.type == bulletinCommentFoldFooterItem.type && this.foldCommentCursor == bulletinCommentFoldFooterItem.foldCommentCursor;
    }

    public final int hashCode() {
        // The hash is the cursor hash plus 31 times the type hash. For example, a type hash of 2
        // and a cursor of 5 give 5 + 62 = 67. A null type throws here.
        return Integer.hashCode(this.foldCommentCursor) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BulletinCommentFoldFooterItem(type=");
        newBuilder.append(this.type);
        newBuilder.append(", foldCommentCursor=");
        newBuilder.append(this.foldCommentCursor);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
