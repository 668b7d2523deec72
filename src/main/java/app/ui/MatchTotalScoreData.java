/*
 * Immutable value that pairs a user id with that user's match total score. Two values are equal
 * only when both fields match.
 */
package app.ui;

public final class MatchTotalScoreData {
    public final long userId;
    public final long matchTotalScore;

    public MatchTotalScoreData(long j, long j2) {
        this.userId = j;
        this.matchTotalScore = j2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MatchTotalScoreData) && this.userId == ((MatchTotalScoreData) obj).userId && this.matchTotalScore == ((MatchTotalScoreData) obj).matchTotalScore;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two long hashes with the multiplier 31, so values that are equal get equal
        // hashes.
        return HashCodeCompat.hashLong(this.userId) * 31 + HashCodeCompat.hashLong(this.matchTotalScore);
    }

    @Override
    public String toString() {
        // The printed name is MatchTotalScoreUpdateData rather than the class name, which matters
        // when searching logs.
        return "MatchTotalScoreUpdateData(userId=" + this.userId + ", matchTotalScore=" + this.matchTotalScore + ")";
    }
}
