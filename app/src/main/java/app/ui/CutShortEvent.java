/*
 * Immutable value holding a distance, a positive-leave flag, a rank and a match type. Equality and
 * hashing cover all four fields, and toString prints them under the label CutShortData.
 */
package app.ui;

public final class CutShortEvent {
    public final int dis;
    public final boolean isPositiveLeave;
    public final long rank;
    public final int matchType;

    public CutShortEvent(int dis, boolean isPositiveLeave, long rank, int matchType) {
        this.dis = dis;
        this.isPositiveLeave = isPositiveLeave;
        this.rank = rank;
        this.matchType = matchType;
    }

    /**
     * Defaulting constructor driven by bit flags: bit 4 of mask sets rank to -1 and otherwise 0,
     * so the rank is never taken from the caller; bit 8 replaces matchType with -1. Example: mask
     * 12 gives rank -1 and matchType -1, and mask 0 gives rank 0 with matchType kept.
     */
    public CutShortEvent(int dis, boolean isPositiveLeave, int matchType, int mask) {
        this(dis, isPositiveLeave, (mask & 4) != 0 ? -1L : 0L, (mask & 8) != 0 ? -1 : matchType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CutShortEvent)) {
                return false;
            }

            CutShortEvent otherEvent = (CutShortEvent) other;
            if (dis != otherEvent.dis) {
                return false;
            }
            if (isPositiveLeave != otherEvent.isPositiveLeave) {
                return false;
            }
            if (rank != otherEvent.rank) {
                return false;
            }
            return matchType == otherEvent.matchType;
        }

        return true;
    }

    /**
     * Folds the same four fields that equals compares, in declared order with multiplier 31, so
     * equal events produce equal hashes.
     */
    @Override
    public final int hashCode() {
        return ((dis * 31 + ViewUtils2.hashBoolean(isPositiveLeave)) * 31 + ViewUtils2.hashLong(rank)) * 31 + matchType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("CutShortData(");
        sb.append("dis=");
        sb.append(dis);
        sb.append(", isPositiveLeave=");
        sb.append(isPositiveLeave);
        sb.append(", rank=");
        sb.append(rank);
        sb.append(", matchType=");
        sb.append(matchType);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

}
