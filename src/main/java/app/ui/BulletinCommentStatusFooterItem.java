/*
 * A list item for a status footer whose identity is its event type alone. Equality, hash and
 * string form all come from that one field.
 */
package app.ui;

public final class BulletinCommentStatusFooterItem extends BaseDiffItem {
    public final BulletinCommentEvent type;

    public BulletinCommentStatusFooterItem(BulletinCommentEvent bulletinCommentEvent) {
        this.type = bulletinCommentEvent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinCommentStatusFooterItem)) {
            return false;
        }
        // Compares the type with ==, so equal items must hold the identical type object.
        return this.type == ((BulletinCommentStatusFooterItem) obj).type;
    }

    public final int hashCode() {
        // Uses the type's own hash; a null type throws here.
        return this.type.hashCode();
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BulletinCommentStatusFooterItem(type=");
        newBuilder.append(this.type);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
