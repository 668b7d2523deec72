/*
 * Immutable value that carries a single column index; equality, hashing and the text form all come
 * from that one int.
 */
package app.ui;

public final class ColumnChangeData {

    public final int column;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnChangeData) || this.column != ((ColumnChangeData) obj).column) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the column itself as the hash, so two equal instances always hash the same, as
        // equals requires.
        return this.column;
    }

    @Override
    public final String toString() {
        // Produces text such as ColumnChangeData(column=3) for column 3.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ColumnChangeData(column=").append(this.column).append(')'));
    }

    public ColumnChangeData(int column) {
        this.column = column;
    }
}
