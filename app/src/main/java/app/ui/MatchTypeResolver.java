/*
 * Checks an integer code against six MatchType constants in a fixed order (1V1, 2V2, INDIVIDUAL,
 * 1VN, TAKE_THE_STAGE, CATCH_BEANS) and returns the first whose getType value equals it.
 */
package app.ui;

/**
 * Resolves a {@link MatchType} from its integer code, or UNKNOWN when none matches.
 */
public final class MatchTypeResolver {
    /**
     * If two constants ever shared a code, the one tested earlier would win. The null test in
     * every branch keeps intValue from being called on null, so a null code falls through every
     * branch to UNKNOWN.
     */
    public static final MatchType matchTypeOf(Integer num) {
        MatchType oneVsOne = MatchType.MATCH_TYPE_1V1;
        int oneVsOneCode = oneVsOne.getType();
        if (num != null && num.intValue() == oneVsOneCode) {
            return oneVsOne;
        }
        MatchType twoVsTwo = MatchType.MATCH_TYPE_2V2;
        int twoVsTwoCode = twoVsTwo.getType();
        if (num != null && num.intValue() == twoVsTwoCode) {
            return twoVsTwo;
        }
        MatchType individual = MatchType.MATCH_TYPE_INDIVIDUAL;
        int individualCode = individual.getType();
        if (num != null && num.intValue() == individualCode) {
            return individual;
        }
        MatchType oneVsN = MatchType.MATCH_TYPE_1VN;
        int oneVsNCode = oneVsN.getType();
        if (num != null && num.intValue() == oneVsNCode) {
            return oneVsN;
        }
        MatchType takeTheStage = MatchType.MATCH_TYPE_TAKE_THE_STAGE;
        if (num != null && num.intValue() == takeTheStage.getType()) {
            return takeTheStage;
        }
        MatchType catchBeans = MatchType.MATCH_TYPE_CATCH_BEANS;
        int catchBeansCode = catchBeans.getType();
        if (num != null && num.intValue() == catchBeansCode) {
            return catchBeans;
        }
        // Reached for null and for any code that none of the six constants report, e.g. a code
        // added on the server without a constant here.
        return MatchType.UNKNOWN;
    }
}
