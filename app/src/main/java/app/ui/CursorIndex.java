/*
 * Immutable int cursor compared by value, with the int itself used as the hash.
 */
package app.ui;

public final class CursorIndex {
    public final int cursor;
    
    public CursorIndex(int i) {
        this.cursor = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CursorIndex) && this.cursor == ((CursorIndex) obj).cursor;
    }

    @Override
    public final int hashCode() {
        // Returning the field directly keeps equal cursors at equal hashes; for example, cursor 7
        // hashes to 7.
        return this.cursor;
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("Cursor(cursor=");
        sbConcat.append(this.cursor);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
