/*
 * An immutable item for an invite guide row, identified only by its type; two instances with the
 * same type are equal and hash the same.
 */
package app.ui;

public final class MultiLiveInviteGuideItem {
    public final int type;

    public MultiLiveInviteGuideItem(int i) {
        this.type = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiLiveInviteGuideItem)) {
            return false;
        }
        return this.type == ((MultiLiveInviteGuideItem) obj).type;
    }

    @Override
    public final int hashCode() {
        // The type value is returned directly as the hash, which matches equals because equals
        // compares nothing else.
        return this.type;
    }

    @Override
    public final String toString() {
        return "MultiLiveInviteGuideItem(type=" + this.type + ')';
    }
}
