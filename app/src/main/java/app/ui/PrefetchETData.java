/*
 * Prefetch timing record with a fixed start time and a mutable end time and prefetched flag.
 */
package app.ui;

public final class PrefetchETData {
    
    public final long startTime;
    
    /**
     * Both nullable fields start as null and are left out of equals, hashCode and toString, so
     * records sharing a start time are equal whatever these hold.
     */
    public Long endTime;
    
    public Boolean prefetched;
    
    public PrefetchETData(long j) {
        this.startTime = j;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefetchETData)) {
            return false;
        }
        return this.startTime == ((PrefetchETData) obj).startTime;
    }
    
    @Override
    public int hashCode() {
        return ViewUtils5.hashLong(this.startTime);
    }
    
    @Override
    public String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PrefetchETData");
        newBuilder.append('(');
        newBuilder.append("startTime=");
        newBuilder.append(this.startTime);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
