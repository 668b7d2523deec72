/*
 * Holds an immutable score update credited to a sender and a gift.
 * MatchFeedHealthDelegate.setLeftData reads it, taking scoreValue for the left label and bar and
 * isTriggerCritical to pick a larger pulse. The only constructor fixes isTriggerCritical to false
 * and rank to 0, so those fields never vary in objects built here.
 */
package app.ui;

public final class BattleScoreUpdateData {
    public final long scoreValue;
    public final long fromUserId;
    public final long giftId;
    public final boolean isTriggerCritical;
    public final int rank;
    public final long enigmaScore;

    /**
     * For example enigmaScore 500 with flags 32 stores 0, and with flags 0 stores 500; the other
     * bits of flags are ignored.
     */
    public BattleScoreUpdateData(long scoreValue, long fromUserId, long giftId, long enigmaScore, int flags) {
        // Bit 32 of the flags selects the default enigma score.
        enigmaScore = (flags & 32) != 0 ? 0 : enigmaScore;
        this.scoreValue = scoreValue;
        this.fromUserId = fromUserId;
        this.giftId = giftId;
        this.isTriggerCritical = false;
        this.rank = 0;
        this.enigmaScore = enigmaScore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BattleScoreUpdateData)) {
            return false;
        }
        BattleScoreUpdateData battleScoreUpdateData = (BattleScoreUpdateData) obj;
        if (this.scoreValue != battleScoreUpdateData.scoreValue || this.fromUserId != battleScoreUpdateData.fromUserId || this.giftId != battleScoreUpdateData.giftId || this.isTriggerCritical != battleScoreUpdateData.isTriggerCritical || this.rank != battleScoreUpdateData.rank || this.enigmaScore != battleScoreUpdateData.enigmaScore) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes all six fields in the order equals checks them; rank is added as a plain int,
        // while the longs and the boolean go through ViewUtils helpers.
        return (((((((((ViewUtils.hashLong(this.scoreValue) * 31) + ViewUtils.hashLong(this.fromUserId)) * 31) + ViewUtils.hashLong(this.giftId)) * 31) + ViewUtils.hashBoolean(this.isTriggerCritical)) * 31) + this.rank) * 31) + ViewUtils.hashLong(this.enigmaScore);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BattleScoreUpdateData(scoreValue=").append(this.scoreValue).append(", fromUserId=").append(this.fromUserId).append(", giftId=").append(this.giftId).append(", isTriggerCritical=").append(this.isTriggerCritical).append(", rank=").append(this.rank).append(", enigmaScore=").append(this.enigmaScore).append(')'));
    }
}
