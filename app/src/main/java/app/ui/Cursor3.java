/*
 * Immutable holder of one int cursor, with equals and hashCode based on its value.
 */
package app.ui;

public final class Cursor3 {
    public final int cursor;

    public Cursor3(int cursor) {
        this.cursor = cursor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another Cursor3 can match, so a CursorWrapper2 with the same cursor is not equal,
        // even though both print the same text.
        if (!(other instanceof Cursor3)) {
            return false;
        }
        Cursor3 that = (Cursor3) other;
        return this.cursor == that.cursor;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so cursor 5 hashes to 5.
        return Integer.hashCode(this.cursor);
    }

    @Override
    public final String toString() {
        // Cursor 5 prints as Cursor(cursor=5).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("Cursor(cursor=").append(this.cursor).append(')'));
    }
}
