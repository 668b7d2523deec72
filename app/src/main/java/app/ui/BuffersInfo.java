/*
 * Immutable value holder for three buffer sizes, with value equality, a hash that matches it, and
 * a readable string form.
 */
package app.ui;

public final class BuffersInfo {
    public final int backupBufferSize;
    public final int foldBufferSize;
    public final int scrollBufferSize;

    /**
     * The parameter order is fold, scroll, backup, which differs from the field order, so callers
     * must pass the arguments in this order.
     */
    public BuffersInfo(int foldBufferSize, int scrollBufferSize, int backupBufferSize) {
        this.foldBufferSize = foldBufferSize;
        this.scrollBufferSize = scrollBufferSize;
        this.backupBufferSize = backupBufferSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuffersInfo)) {
            return false;
        }
        BuffersInfo buffersInfo = (BuffersInfo) obj;
        if (this.foldBufferSize != buffersInfo.foldBufferSize) {
            return false;
        }
        if (this.scrollBufferSize != buffersInfo.scrollBufferSize) {
            return false;
        }
        // Two instances are equal only when all three sizes match.
        return this.backupBufferSize == buffersInfo.backupBufferSize;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier hash over the same fields equals compares, so equal objects hash
        // alike. For example, (1, 2, 3) gives (1*31+2)*31+3 = 1026.
        return (((this.foldBufferSize * 31) + this.scrollBufferSize) * 31) + this.backupBufferSize;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BuffersInfo(foldBufferSize=").append(this.foldBufferSize).append(", scrollBufferSize=").append(this.scrollBufferSize).append(", backupBufferSize=").append(this.backupBufferSize).append(')'));
    }
}
