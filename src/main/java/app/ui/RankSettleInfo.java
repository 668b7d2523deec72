/*
 * Sticker model fixed to the settle-info rank type that adds a mutable current score and current
 * rank.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

public final class RankSettleInfo extends RankStickerModel {
    public long currentScore;
    public long currentRank;

    public RankSettleInfo(long baseValue, long currentScore, long currentRank, long nextRank, long nextRankValue) {
        // Every parent argument this constructor does not receive is passed as zero or null.
        super(RankTypeV2.SETTLE_INFO, baseValue, null, nextRank, nextRankValue, 0L, 0L, 0L, null, null, null);
        this.currentScore = currentScore;
        this.currentRank = currentRank;
    }
}
