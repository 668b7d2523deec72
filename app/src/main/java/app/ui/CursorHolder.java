/*
 * Wraps a long cursor that the sole constructor fixes at 0, so every instance equals every other
 * and all return one hash value.
 */
package app.ui;

public final class CursorHolder {
    public final long cursor;

    public CursorHolder() {
        this.cursor = 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CursorHolder) && this.cursor == ((CursorHolder) obj).cursor;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.cursor);
    }

    @Override
    public final String toString() {
        // The label is Cursor, not the class name, so printed text alone does not tell this type
        // apart.
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("Cursor(cursor=");
        sbConcat.append(this.cursor);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
