/*
 * Mutable holder of three AI content counters, with equality, hashing and a string form built from
 * all three fields; the no-arg constructor starts them at zero.
 */
package app.ui;

public final class AiContentParams {
    public int aiAliveCount;
    public int aiSelfCount;
    public int offlineEffectCount;

    public AiContentParams() {
        this(0, 0, 0);
    }

    public AiContentParams(int aiAliveCount, int aiSelfCount, int offlineEffectCount) {
        this.aiAliveCount = aiAliveCount;
        this.aiSelfCount = aiSelfCount;
        this.offlineEffectCount = offlineEffectCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiContentParams)) {
            return false;
        }
        AiContentParams other = (AiContentParams) obj;
        // Equal only when all three counts match; null or another type gives false.
        if (this.aiAliveCount != other.aiAliveCount) {
            return false;
        }
        if (this.aiSelfCount != other.aiSelfCount) {
            return false;
        }
        return this.offlineEffectCount == other.offlineEffectCount;
    }

    @Override
    public final int hashCode() {
        // Folds the counts with multiplier 31; for counts (1, 2, 3) it is (1*31+2)*31+3 = 1026.
        return (((this.aiAliveCount * 31) + this.aiSelfCount) * 31) + this.offlineEffectCount;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AiContentParams(aiAliveCount=").append(this.aiAliveCount).append(", aiSelfCount=").append(this.aiSelfCount).append(", offlineEffectCount=").append(this.offlineEffectCount).append(')'));
    }
}
