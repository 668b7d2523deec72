/*
 * Record of a product result code, a long cost, a list length and a float memory total size, with
 * value-based equals, hashCode and toString.
 */
package app.ui;

public final class TTMFeatureSaveData {

    public TTMFeatureSaveData() {
        this(0);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderPool.newStringBuilder();
        sb.append("TTMFeatureSaveData(");
        sb.append("productResult=").append(this.productResult).append(", ");
        sb.append("productCost=").append(this.productCost).append(", ");
        sb.append("listLength=").append(this.listLength).append(", ");
        sb.append("memoryTotalSize=").append(this.memoryTotalSize);
        sb.append(')');
        return StringBuilderPool.toStringAndRecycle(sb);
    }

    @Override
    public int hashCode() {
        return (((((this.productResult * 31) + HashCodes.hashLong(this.productCost)) * 31) + this.listLength) * 31) + Float.floatToIntBits(this.memoryTotalSize);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TTMFeatureSaveData) {
                TTMFeatureSaveData tTMFeatureSaveData = (TTMFeatureSaveData) obj;
                // memoryTotalSize is compared with Float.compare, in line with floatToIntBits in
                // hashCode, and the other fields are compared with ==.
                if (this.productResult != tTMFeatureSaveData.productResult || this.productCost != tTMFeatureSaveData.productCost || this.listLength != tTMFeatureSaveData.listLength || Float.compare(this.memoryTotalSize, tTMFeatureSaveData.memoryTotalSize) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * The int argument is not read, so every instance starts with productResult -1 and the other
     * fields at zero.
     */
    public TTMFeatureSaveData(int flags) {
    }

    /**
     * Starting at -1 rather than 0 means a fresh instance is unequal to one whose result was set
     * to 0.
     */
    public int productResult = -1;
    public long productCost = 0L;
    public int listLength = 0;
    public float memoryTotalSize = 0.0f;
}
