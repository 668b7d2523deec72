/*
 * Holds a long cursor that its one constructor always sets to 0, which makes any two instances
 * equal with matching hashes.
 */
package app.ui;

public final class CursorWrapper {
    public final long cursor;

    public CursorWrapper() {
        this.cursor = 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CursorWrapper) && this.cursor == ((CursorWrapper) obj).cursor;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.cursor);
    }

    @Override
    public final String toString() {
        // Text output reads Cursor(cursor=0) for every instance.
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("Cursor(cursor=");
        sbConcat.append(this.cursor);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
