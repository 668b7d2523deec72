/*
 * Holds an immutable score snapshot for a rival anchor, with value equality, hashing and a
 * readable toString over all four fields.
 */
package app.ui;

public final class BattleRivalScoreData {
    public final long scoreValue;
    public final long toAnchorId;
    public final long rank;
    public final long enigmaScore;

    /**
     * The constructor takes no rank argument, so rank is always 0 for objects built here; for
     * example (120, 42, 7, 8) stores enigmaScore 0, while mask 0 keeps 7.
     */
    public BattleRivalScoreData(long scoreValue, long toAnchorId, long enigmaScore, int mask) {
        // Bit 8 of the flags selects the default enigma score.
        enigmaScore = (mask & 8) != 0 ? 0 : enigmaScore;
        this.scoreValue = scoreValue;
        this.toAnchorId = toAnchorId;
        this.rank = 0L;
        this.enigmaScore = enigmaScore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BattleRivalScoreData)) {
            return false;
        }
        BattleRivalScoreData battleRivalScoreData = (BattleRivalScoreData) obj;
        // Every field, including the fixed rank, must match for two objects to be equal.
        if (this.scoreValue != battleRivalScoreData.scoreValue || this.toAnchorId != battleRivalScoreData.toAnchorId || this.rank != battleRivalScoreData.rank || this.enigmaScore != battleRivalScoreData.enigmaScore) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the four hashed longs with the multiply-by-31 pattern, in the same field order
        // that equals checks.
        return ((((ViewUtils.hashLong(this.scoreValue) * 31) + ViewUtils.hashLong(this.toAnchorId)) * 31) + ViewUtils.hashLong(this.rank)) * 31 + ViewUtils.hashLong(this.enigmaScore);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BattleRivalScoreData(scoreValue=").append(this.scoreValue).append(", toAnchorId=").append(this.toAnchorId).append(", rank=").append(this.rank).append(", enigmaScore=").append(this.enigmaScore).append(')'));
    }
}
