/*
 * Immutable pair of a bitmap count and a total size, with equality, hashing and text form all
 * built from both fields.
 */
package app.ui;

public final class BitmapStat {
    public final int count;
    public final long size;

    public BitmapStat(int count, long size) {
        this.count = count;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BitmapStat)) return false;
        BitmapStat other = (BitmapStat) o;
        if (count != other.count) return false;
        return size == other.size;
    }

    @Override
    public final int hashCode() {
        // The hash is count * 31 plus ViewUtils5.longHashCode(size). For count 2 this is 62 plus
        // the size hash, so equal objects always hash equally.
        int result = count;
        return result * 31 + ViewUtils5.longHashCode(size);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("BitmapStat(count=").append(count)
                .append(", size=").append(size).append(')'));
    }
}
