/*
 * Holds the two gaps that ScoreDifferenceCalculator.calculate produces: how far the own score
 * trails the highest rival and how far it leads the lowest, each 0 when there is no gap in that
 * direction. Both equality and hashing use the two fields.
 */
package app.ui;

public final class ScoreDifference {
    public final long scoreDiffToHighest;
    public final long scoreDiffToLowest;

    public ScoreDifference(long scoreDiffToHighest, long scoreDiffToLowest) {
        this.scoreDiffToHighest = scoreDiffToHighest;
        this.scoreDiffToLowest = scoreDiffToLowest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreDifference)) {
            return false;
        }
        ScoreDifference scoreDifference = (ScoreDifference) obj;
        if (this.scoreDiffToHighest != scoreDifference.scoreDiffToHighest || this.scoreDiffToLowest != scoreDifference.scoreDiffToLowest) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the first field times 31 plus the second, so swapping the two values usually
        // changes the hash.
        return (ViewUtils.hashLong(this.scoreDiffToHighest) * 31) + ViewUtils.hashLong(this.scoreDiffToLowest);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ScoreDifference(scoreDiffToHighest=").append(this.scoreDiffToHighest).append(", scoreDiffToLowest=").append(this.scoreDiffToLowest).append(')'));
    }
}
