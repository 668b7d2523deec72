/*
 * Immutable position that pairs a long cursor with an int loadType and uses value equality on both
 * fields. A default instance has cursor 0 and loadType 1.
 */
package app.ui;

public final class HubCursor {
    public final long cursor;

    public final int loadType;

    // The argument is ignored; the defaults are always used.
    public HubCursor(int defaultsMask) {
        this(0L, 1);
    }

    public HubCursor(long cursor, int loadType) {
        this.cursor = cursor;
        this.loadType = loadType;
    }

    /**
     * Goes through the int constructor, which supplies cursor 0 and loadType 1.
     */
    public HubCursor() {
        this(0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("HubCursor(cursor=").append(cursor).append(", ");
        builder.append("loadType=").append(loadType);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final int hashCode() {
        // The long cursor goes through hashLong so it can be folded into an int. Its hash is
        // multiplied by 31, and loadType is then added unchanged.
        return HashUtils.hashLong(this.cursor) * 31 + this.loadType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HubCursor)) {
            return false;
        }
        HubCursor that = (HubCursor) other;
        // The cursor is compared first, then the loadType.
        if (this.cursor != that.cursor) {
            return false;
        }
        return this.loadType == that.loadType;
    }
}
