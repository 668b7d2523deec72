/*
 * Converts ranking data from wire values to local types: an Integer code becomes a RankType, and a
 * GameRankingOrder becomes a RankingSortOrder. Both methods return null where no counterpart
 * exists.
 */
package app.ui;

public final class RankingTypeConverter {
    public static final RankType toRankType$profile_cn_remoteRelease(Integer rankingType) {
        RankType score = RankType.SCORE;
        int scoreType = score.getType();
        // SCORE is tested before TIME_SECOND, and a null or unmatched code falls through to the
        // final null.
        if (rankingType != null && rankingType.intValue() == scoreType) {
            return score;
        }
        RankType timeSecond = RankType.TIME_SECOND;
        int timeSecondType = timeSecond.getType();
        if (rankingType != null && rankingType.intValue() == timeSecondType) {
            return timeSecond;
        }
        return null;
    }

    public static final RankingSortOrder toSortOrder$profile_cn_remoteRelease(GameRankingOrder gameRankingOrder) {
        // gameRankingOrder must be non-null, since switching on a null enum throws
        // NullPointerException.
        switch (gameRankingOrder) {
            case GAME_RANKING_ORDER_ASC:
                return RankingSortOrder.ASCENDING;
            case GAME_RANKING_ORDER_DESC:
                return RankingSortOrder.DESCENDING;
            case GAME_RANKING_ORDER_UNKNOWN:
                return null;
            default:
                // Reached only if a constant is added to GameRankingOrder without a case here.
                throw new NoWhenBranchException();
        }
    }
}
