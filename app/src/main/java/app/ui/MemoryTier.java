/*
 * Memory thresholds in bytes, each a multiple of 2^30; 1.75G is exactly 1879048192 and 1.8G is 1.8
 * × 2^30 truncated to 1932735283.
 */
package app.ui;

public enum MemoryTier {
    LESS_THAN_1G(1073741824),
    LESS_THAN_1_75G(1879048192),
    LESS_THAN_1_8G(1932735283),
    /**
     * From this tier on, the values exceed Integer.MAX_VALUE, so they need long literals.
     */
    LESS_THAN_2G(2147483648L),
    LESS_THAN_3G(3221225472L),
    LESS_THAN_3_5G(3758096384L),
    LESS_THAN_4G(4294967296L);

    public final long size;

    MemoryTier(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("MemRamSize{");
        sb.append("size=");
        sb.append(size);
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}
