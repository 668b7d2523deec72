/*
 * Immutable cursor value whose only constructor sets it to 0, so every instance holds 0 and any
 * two instances are equal with the same hash.
 */
package app.ui;

public final class CursorData {
    public final long cursor;

    public CursorData() {
        this.cursor = 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CursorData) && this.cursor == ((CursorData) obj).cursor;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.cursor);
    }

    @Override
    public final String toString() {
        // Prints the generic label Cursor, which other cursor types share.
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("Cursor(cursor=");
        sbConcat.append(this.cursor);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
