/*
 * Holds eight running sums that MemoryStats adds each matching row's array into.
 */
package app.ui;

/**
 * 各分类按下标累计的内存大小
 */
public final class SizeBuckets {

    static final int BUCKET_SIZE = 8;
    public final long[] sizes = new long[BUCKET_SIZE];
}
