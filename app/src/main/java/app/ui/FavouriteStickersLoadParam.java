/*
 * Immutable request value for loading favourite stickers, holding a page cursor and a count;
 * equality, hashing and text form all use both fields.
 */
package app.ui;

public final class FavouriteStickersLoadParam {
    public final long count;
    public final long cursor;

    /**
     * The cursor is always 0 here, so instances differ only by count, e.g. new
     * FavouriteStickersLoadParam(20) prints as FavouriteStickersLoadParam(cursor=0, count=20).
     */
    public FavouriteStickersLoadParam(long count) {
        this.cursor = 0;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavouriteStickersLoadParam)) {
            return false;
        }
        FavouriteStickersLoadParam other = (FavouriteStickersLoadParam) obj;
        if (this.cursor != other.cursor) {
            return false;
        }
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        long j = this.cursor;
        // Combines both fields as hash(cursor) * 31 + hash(count), which keeps it consistent with
        // equals.
        int hashCode = ViewUtils5.hashLong(j);
        long j2 = this.count;
        return (hashCode * 31) + ViewUtils5.hashLong(j2);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("FavouriteStickersLoadParam(cursor=");
        sb.append(this.cursor);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }
}
