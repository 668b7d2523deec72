package app.ui;

public final class IndexUtils {
    public static final Object LOCK = new Object();

    /**
     * Accepts i only in [0, i2). For example, i2 = 3 allows 0, 1 and 2, and a negative i2 rejects
     * everything.
     */
    public static final void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("index (").append(i).append(") is out of bound of [0, ").append(i2).append(')')));
        }
    }
}
