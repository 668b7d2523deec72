package app.ui;

public final class IndexUtils {
    public static final Object LOCK = new Object();

    /**
     * Accepts index only in [0, size). For example, size = 3 allows 0, 1 and 2, and a negative size
     * rejects everything.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("index (").append(index).append(") is out of bound of [0, ").append(size).append(')')));
        }
    }
}
