/*
 * Immutable value holding a single blocking time limit for an animation sequence, with equality,
 * hashing and text form all based on that one long.
 */
package app.ui;

public final class AnimSeqShowConfig {
    
    public final long maxTimeDoAnimBlocking;
    /**
     * The int argument is ignored: this constructor always stores 10000, so new
     * AnimSeqShowConfig() reaches it through this(0) and also ends with 10000, not 0.
     */
    public AnimSeqShowConfig(int i) {
        this(10000L);
    }
    
    public AnimSeqShowConfig(long j) {
        this.maxTimeDoAnimBlocking = j;
    }

    public AnimSeqShowConfig() {
        this(0);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimSeqShowConfig)) {
            return false;
        }
        return this.maxTimeDoAnimBlocking == ((AnimSeqShowConfig) obj).maxTimeDoAnimBlocking;
    }
    
    @Override
    public int hashCode() {
        return ViewUtils5.hashLong(this.maxTimeDoAnimBlocking);
    }
    
    @Override
    public String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("AnimSeqShowConfig");
        newBuilder.append('(');
        newBuilder.append("maxTimeDoAnimBlocking=");
        newBuilder.append(this.maxTimeDoAnimBlocking);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
