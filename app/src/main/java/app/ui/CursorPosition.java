/*
 * Immutable long cursor set from the constructor argument, compared and hashed by that value and
 * printed under the label Cursor.
 */
package app.ui;

public final class CursorPosition {
    public final long cursor;
    
    /**
     * Any long is accepted, including negatives, because no range check is made.
     */
    public CursorPosition(long j) {
        this.cursor = j;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CursorPosition) && this.cursor == ((CursorPosition) obj).cursor;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.cursor);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("Cursor(cursor=");
        sbConcat.append(this.cursor);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
