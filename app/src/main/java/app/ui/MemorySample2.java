/*
 * Holds one sample of native heap figures in four public long fields. toString renders them for
 * logging under the label LightMemoryItem instead of the class name.
 */
package app.ui;

public final class MemorySample2 {
    public long nativeMMapped;
    public long nativeTotalAllocated;
    public long nativeTotalFree;
    public long nativeMaxTotalAllocated;

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("LightMemoryItem{nativeMMapped=").append(this.nativeMMapped)
                .append(", nativeTotalAllocated=").append(this.nativeTotalAllocated).append(", nativeTotalFree=").append(this.nativeTotalFree)
                .append(", nativeMaxTotalAllocated=").append(this.nativeMaxTotalAllocated).append('}'));
    }
}
