/*
 * Immutable holder of one int cursor, compared and hashed by its value.
 */
package app.ui;

public final class CursorWrapper2 {
    public final int cursor;

    public CursorWrapper2(int cursor) {
        this.cursor = cursor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects Cursor3 instances as well, even when their cursor matches.
        if (!(other instanceof CursorWrapper2)) {
            return false;
        }
        CursorWrapper2 that = (CursorWrapper2) other;
        return this.cursor == that.cursor;
    }

    @Override
    public final int hashCode() {
        // The hash is the cursor value itself; for example, -1 hashes to -1.
        return Integer.hashCode(this.cursor);
    }

    @Override
    public final String toString() {
        // Output has the same format as Cursor3's, for example Cursor(cursor=0), so the text alone
        // does not tell the two types apart.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("Cursor(cursor=").append(this.cursor).append(')'));
    }
}
