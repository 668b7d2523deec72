/*
 * Long cursor fixed at 0 by the only constructor, so all instances are equal and hash alike, even
 * though equals still compares the field.
 */
package app.ui;

public final class CursorState {
    public final long cursor;

    public CursorState() {
        this.cursor = 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CursorState) && this.cursor == ((CursorState) obj).cursor;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.cursor);
    }

    @Override
    public final String toString() {
        // Uses the shared Cursor label, so the text is Cursor(cursor=0).
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("Cursor(cursor=");
        sbConcat.append(this.cursor);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
