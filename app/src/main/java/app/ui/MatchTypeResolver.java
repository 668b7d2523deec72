package app.ui;

/**
 * Resolves a {@link MatchType} from its integer code, or UNKNOWN when none matches.
 */
public final class MatchTypeResolver {
    /**
     * Checks the types in a fixed order and returns the first whose getType() equals num. Null or
     * any unmatched code yields UNKNOWN, never null.
     */
    public static final MatchType matchTypeOf(Integer num) {
        MatchType matchType = MatchType.MATCH_TYPE_1V1;
        int value = matchType.getType();
        // The null check repeats on every branch, so a null num falls through all of them to
        // UNKNOWN.
        if (num != null && num.intValue() == value) {
            return matchType;
        }
        MatchType matchType2 = MatchType.MATCH_TYPE_2V2;
        int value2 = matchType2.getType();
        if (num != null && num.intValue() == value2) {
            return matchType2;
        }
        MatchType matchType3 = MatchType.MATCH_TYPE_INDIVIDUAL;
        int value3 = matchType3.getType();
        if (num != null && num.intValue() == value3) {
            return matchType3;
        }
        MatchType matchType4 = MatchType.MATCH_TYPE_1VN;
        int value4 = matchType4.getType();
        if (num != null && num.intValue() == value4) {
            return matchType4;
        }
        MatchType matchType5 = MatchType.MATCH_TYPE_TAKE_THE_STAGE;
        if (num != null && num.intValue() == matchType5.getType()) {
            return matchType5;
        }
        MatchType matchType6 = MatchType.MATCH_TYPE_CATCH_BEANS;
        int value5 = matchType6.getType();
        if (num != null && num.intValue() == value5) {
            return matchType6;
        }
        // Fallback for null and for codes no listed type uses.
        return MatchType.UNKNOWN;
    }
}
