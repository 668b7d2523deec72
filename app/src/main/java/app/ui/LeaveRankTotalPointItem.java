package app.ui;

/**
 * Immutable wrapper around one total score, with value equality, hashing and a readable toString.
 */
public final class LeaveRankTotalPointItem {
    public final long totalScore;

    public LeaveRankTotalPointItem(long j) {
        this.totalScore = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaveRankTotalPointItem)) {
            return false;
        }
        return this.totalScore == ((LeaveRankTotalPointItem) obj).totalScore;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash comes only from totalScore, so items with equal scores share a hash and compare
        // equal, whichever object produced them.
        return ViewUtils5.hashLong(this.totalScore);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("LeaveRankTotalPointItem(");
        newBuilder.append("totalScore=");
        newBuilder.append(this.totalScore);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
