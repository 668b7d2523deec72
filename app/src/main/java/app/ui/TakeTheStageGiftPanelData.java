/*
 * Immutable value posted on TakeTheStageGiftPanelChannel that carries an in-progress flag, a rank
 * and a score. Equality compares all three fields. hashCode combines the same three fields, so
 * equal objects hash alike. toString prints each field by name.
 */
package app.ui;

public final class TakeTheStageGiftPanelData {
    public final boolean isInProgress;
    public final long rank;
    public final long score;

    public TakeTheStageGiftPanelData(boolean isInProgress, long rank, long score) {
        this.isInProgress = isInProgress;
        this.rank = rank;
        this.score = score;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TakeTheStageGiftPanelData)) {
            return false;
        }
        TakeTheStageGiftPanelData takeTheStageGiftPanelData = (TakeTheStageGiftPanelData) other;
        if (this.isInProgress != takeTheStageGiftPanelData.isInProgress) {
            return false;
        }
        if (this.rank != takeTheStageGiftPanelData.rank) {
            return false;
        }
        return this.score == takeTheStageGiftPanelData.score;
    }

    @Override
    public final int hashCode() {
        // With field hashes h1, h2 and h3 the result is (h1*31 + h2)*31 + h3. Int overflow just
        // wraps, which is fine for a hash.
        return (((ViewUtils5.hashBoolean(this.isInProgress) * 31) + ViewUtils5.hashLong(this.rank)) * 31) + ViewUtils5.hashLong(this.score);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("TakeTheStageGiftPanelData(isInProgress=")
                        .append(this.isInProgress)
                        .append(", rank=")
                        .append(this.rank)
                        .append(", score=")
                        .append(this.score)
                        .append(')')
        );
    }
}
