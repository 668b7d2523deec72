/*
 * RankedEntry holding one int rank as an immutable value; equality, hash and text follow the rank.
 */
package app.ui;

public final class RecentShare implements RankedEntry {
    public final int rank;

    public RecentShare(int rank) {
        this.rank = rank;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // A RecentSend with the same rank is never equal, since the instanceof check requires
        // RecentShare.
        if (!(object instanceof RecentShare)) return false;
        RecentShare other = (RecentShare) object;
        if (rank != other.rank) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return rank;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RecentShare(rank=").append(rank).append(')'));
    }
}
