/*
 * An immutable value that wraps a single int cursor; equality, hashing and text form all depend on
 * that int alone.
 */
package app.ui;

public final class InnerListCursor {
    public final int cursor;

    public InnerListCursor(int cursor) {
        this.cursor = cursor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InnerListCursor)) {
            return false;
        }
        return this.cursor == ((InnerListCursor) other).cursor;
    }

    @Override
    public final int hashCode() {
        // The hash is the cursor itself, so equal objects hash alike; a cursor of 7 hashes to 7.
        return this.cursor;
    }

    @Override
    public final String toString() {
        // Builds text such as SeaPdpCreatorInnerLisCursor(cursor=7) on a builder taken from
        // StringBuilderPool and turned into a String by releaseToString.
        return StringBuilderPool.releaseToString(StringBuilderPool.acquire().append("SeaPdpCreatorInnerLisCursor(cursor=").append(this.cursor).append(')'));
    }
}
