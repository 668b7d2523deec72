/*
 * Immutable value pairing an int cursor with a sort position, with field-by-field equality, a
 * matching hash and a readable string form.
 */
package app.ui;

public final class FetchData {
    public final int cursor;
    public final int sortPosition;

    public FetchData(int cursor, int sortPosition) {
        this.cursor = cursor;
        this.sortPosition = sortPosition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchData)) {
            return false;
        }
        FetchData other = (FetchData) o;
        if (cursor != other.cursor) {
            return false;
        }
        return sortPosition == other.sortPosition;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as cursor * 31 + sortPosition, e.g. cursor 2 and position 5 give
        // 67; a large cursor simply wraps around in int arithmetic.
        return cursor * 31 + sortPosition;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("FetchData(cursor=").append(cursor)
                .append(", sortPosition=").append(sortPosition).append(')'));
    }
}
