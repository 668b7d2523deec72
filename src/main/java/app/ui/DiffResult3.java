/*
 * Immutable value describing a difference. It holds a DiffType2, a common prefix length, old and
 * new tail values and a float confidence. Equality, hashing and the printed form use all five
 * fields. A second constructor takes a bit mask that swaps chosen arguments for fixed defaults
 * before calling the primary constructor.
 */
package app.ui;

public final class DiffResult3 {
    public final DiffType2 type;
    public final int commonPrefix;
    public final int oldTail;
    public final int newTail;
    public final float confidence;

    public final int hashCode() {
        // Folds all five fields with factor 31. A null type throws NullPointerException here.
        return (((((((type.hashCode() * 31) + commonPrefix) * 31) + oldTail) * 31) + newTail) * 31)
                + Float.floatToIntBits(confidence);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("DiffResult(type=");
        sb.append(type);
        sb.append(", commonPrefix=");
        sb.append(commonPrefix);
        sb.append(", oldTail=");
        sb.append(oldTail);
        sb.append(", newTail=");
        sb.append(newTail);
        sb.append(", confidence=");
        sb.append(confidence);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public DiffResult3(DiffType2 type, int commonPrefix, int oldTail, int newTail, float confidence) {
        this.type = type;
        this.commonPrefix = commonPrefix;
        this.oldTail = oldTail;
        this.newTail = newTail;
        this.confidence = confidence;
    }

    /**
     * Bit 4 forces oldTail to -1, bit 8 forces newTail to -1, and bit 16 forces confidence to 1.0.
     * Other bits are ignored, so type and commonPrefix are always kept. For example, mask 12 gives
     * both tails -1 and keeps the given confidence.
     */
    public DiffResult3(DiffType2 type, int commonPrefix, int oldTail, int newTail, float confidence, int defaultsMask) {
        this(type, commonPrefix, (defaultsMask & 4) != 0 ? -1 : oldTail,
                (defaultsMask & 8) != 0 ? -1 : newTail,
                (defaultsMask & 16) != 0 ? 1.0f : confidence);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiffResult3)) {
            return false;
        }
        DiffResult3 vk = (DiffResult3) other;
        // Types are compared by identity, not with equals.
        if (type != vk.type) {
            return false;
        }
        if (commonPrefix != vk.commonPrefix) {
            return false;
        }
        if (oldTail != vk.oldTail) {
            return false;
        }
        if (newTail != vk.newTail) {
            return false;
        }
        // Float.compare keeps this consistent with the floatToIntBits hash.
        return Float.compare(confidence, vk.confidence) == 0;
    }
}
