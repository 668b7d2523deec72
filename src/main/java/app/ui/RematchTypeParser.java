package app.ui;

/**
 * Maps a nullable integer code to an InitiateType by comparing it with NORMAL, REMATCH and
 * REMATCH_RECOMMEND, in that order.
 */
public final class RematchTypeParser {

    public static InitiateType parseRematchType(Integer value) {
        InitiateType normal = InitiateType.NORMAL;
        int type = normal.getType();
        if (value != null && value == type) {
            return normal;
        }
        InitiateType rematch = InitiateType.REMATCH;
        int rematchType = rematch.getType();
        if (value != null && value == rematchType) {
            return rematch;
        }
        InitiateType rematchRecommend = InitiateType.REMATCH_RECOMMEND;
        int rematchRecommendType = rematchRecommend.getType();
        if (value != null && value == rematchRecommendType) {
            return rematchRecommend;
        }
        // Unlike the other parsers here, this one falls back to NORMAL for a null or unmatched
        // code rather than to an unknown value.
        return normal;
    }

}
