/*
 * Record of disk figures: a long cost, an int list length and a float total size, all starting at
 * zero, with value-based equals, hashCode and toString.
 */
package app.ui;

public final class TTMFeatureDiskSaveData {

    public TTMFeatureDiskSaveData() {
        this(0);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderPool.newStringBuilder();
        sb.append("TTMFeatureDiskSaveData(");
        sb.append("diskCost=").append(this.diskCost).append(", ");
        sb.append("diskListLength=").append(this.diskListLength).append(", ");
        sb.append("diskTotalSize=").append(this.diskTotalSize);
        sb.append(')');
        return StringBuilderPool.toStringAndRecycle(sb);
    }

    @Override
    public int hashCode() {
        return (((HashCodes.hashLong(this.diskCost) * 31) + this.diskListLength) * 31) + Float.floatToIntBits(this.diskTotalSize);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TTMFeatureDiskSaveData) {
                TTMFeatureDiskSaveData tTMFeatureDiskSaveData = (TTMFeatureDiskSaveData) obj;
                // diskTotalSize is compared with Float.compare to match its floatToIntBits
                // hashing, so NaN equals NaN and 0.0f differs from -0.0f.
                if (this.diskCost != tTMFeatureDiskSaveData.diskCost || this.diskListLength != tTMFeatureDiskSaveData.diskListLength || Float.compare(this.diskTotalSize, tTMFeatureDiskSaveData.diskTotalSize) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * The int argument is not read, and both constructors leave every field at its zero
     * initializer.
     */
    public TTMFeatureDiskSaveData(int flags) {
    }

    /**
     * The fields are public, can be changed and all feed hashCode, so change them only while the
     * object is not a key in a hash-based collection.
     */
    public long diskCost = 0L;
    public int diskListLength = 0;
    public float diskTotalSize = 0.0f;
}
