/*
 * Immutable pair of a more-items flag and an int next cursor, compared and hashed by both fields.
 */
package app.ui;

public final class ListState4 {
    public final boolean hasMore;

    public final int nextCursor;

    public ListState4(final boolean hasMore, final int nextCursor) {
        this.hasMore = hasMore;
        this.nextCursor = nextCursor;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListState4)) {
            return false;
        }
        ListState4 listState = (ListState4) obj;
        if (this.hasMore != listState.hasMore) {
            return false;
        }
        return this.nextCursor == listState.nextCursor;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is ofBoolean(hasMore)*31 +
        // nextCursor; e.g. a cursor of 20 adds exactly 20.
        return Integer.hashCode(this.nextCursor) + (HashCodes.ofBoolean(this.hasMore) * 31);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("ListState(hasMore=");
        sb.append(hasMore);
        sb.append(", nextCursor=");
        sb.append(nextCursor);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
