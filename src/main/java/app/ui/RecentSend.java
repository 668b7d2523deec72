/*
 * RankedEntry holding one int rank as an immutable value; equality, hash and text follow the rank.
 */
package app.ui;

public final class RecentSend implements RankedEntry {
    public final int rank;

    public RecentSend(int rank) {
        this.rank = rank;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // A RecentShare with the same rank is never equal, since the instanceof check requires
        // RecentSend.
        if (!(object instanceof RecentSend)) return false;
        RecentSend other = (RecentSend) object;
        if (rank != other.rank) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return rank;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RecentSend(rank=").append(rank).append(')'));
    }
}
