/*
 * Mutable holder of five counters (AI alive, AI self, offline effect, photo, video) with equality,
 * hashing and a string form built from all five. Both constructors leave every counter at zero, so
 * callers set the public fields directly afterwards.
 */
package app.ui;

public final class AiContentCountParams {
    public int aiAliveCount;
    public int aiSelfCont;
    public int offlineEffectCount;
    public int photoCount;
    public int videoCount;

    /**
     * Delegates to the int constructor, which ends with all five counts at zero.
     */
    public AiContentCountParams() {
        this(0);
    }

    public AiContentCountParams(int i) {
        this.aiAliveCount = 0;
        this.aiSelfCont = 0;
        this.offlineEffectCount = 0;
        this.photoCount = 0;
        this.videoCount = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiContentCountParams)) {
            return false;
        }
        AiContentCountParams other = (AiContentCountParams) obj;
        // Equal only when all five counts match, checked in field order; null or any other type
        // gives false.
        if (this.aiAliveCount != other.aiAliveCount) {
            return false;
        }
        if (this.aiSelfCont != other.aiSelfCont) {
            return false;
        }
        if (this.offlineEffectCount != other.offlineEffectCount) {
            return false;
        }
        if (this.photoCount != other.photoCount) {
            return false;
        }
        return this.videoCount == other.videoCount;
    }

    @Override
    public final int hashCode() {
        // Folds the counts with multiplier 31 in field order; with every count 1 the steps are 32,
        // 993, 30784, 954305. Large counts wrap in int arithmetic.
        return (((((((this.aiAliveCount * 31) + this.aiSelfCont) * 31) + this.offlineEffectCount) * 31) + this.photoCount) * 31) + this.videoCount;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AiContentCountParams(aiAliveCount=").append(this.aiAliveCount).append(", aiSelfCont=").append(this.aiSelfCont).append(", offlineEffectCount=").append(this.offlineEffectCount).append(", photoCount=").append(this.photoCount).append(", videoCount=").append(this.videoCount).append(')'));
    }
}
