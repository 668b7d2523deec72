/*
 * Immutable paging position made of a cursor, a page size fixed at ten and a group offset, with
 * field-wise equality, a matching hash and a readable text form.
 */
package app.ui;

public final class PageCursor5 {
    public final int cursor;
    public final int count;
    public final int groupOffset;

    public PageCursor5(int cursor, int groupOffset) {
        this.cursor = cursor;
        // The page size is not a constructor argument, so every instance reports a count of ten,
        // yet equality still compares it.
        this.count = 10;
        this.groupOffset = groupOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PageCursor5)) return false;
        PageCursor5 other = (PageCursor5) obj;
        if (this.cursor != other.cursor) return false;
        if (this.count != other.count) return false;
        if (this.groupOffset != other.groupOffset) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three ints with multiplier 31; e.g. cursor 2, count 10, offset 1 gives
        // (2*31+10)*31+1 = 2233.
        int result = cursor;
        result = result * 31 + count;
        result = result * 31 + groupOffset;
        return result;
    }

    @Override
    public java.lang.String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Cursor(cursor=").append(cursor).append(", count=").append(count).append(", groupOffset=").append(groupOffset).append(')'));
    }
}
