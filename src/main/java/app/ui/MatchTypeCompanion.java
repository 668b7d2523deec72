/*
 * Turns a MatchType into the strings used for names, sub-types and tags. getMatchTypeName and
 * getMatchTypeTag differ only for 2V2, which gives "2v2" in one and "team_match" in the other, and
 * in their fallback, which is "none" in one and empty in the other. getSubMatchTypeName also uses
 * the host count, and its 1v1, 1v1v1, 1v1v1v1, 1v2, 1v3 and 2v2 results are the names that
 * isMatchDropOff maps to host counts.
 */
package app.ui;

public final class MatchTypeCompanion {
    public static String getMatchTypeName(MatchType matchType) {
        switch (matchType) {
            case MATCH_TYPE_1V1:
                return "1v1";
            case MATCH_TYPE_2V2:
                return "2v2";
            case MATCH_TYPE_INDIVIDUAL:
                return "individual";
            case MATCH_TYPE_1VN:
                return "1vN";
            case MATCH_TYPE_TAKE_THE_STAGE:
                return "take_stage";
            case MATCH_TYPE_CATCH_BEANS:
                return "catch_bean";
            default:
                return "none";
        }
    }

    public static String getSubMatchTypeName(MatchType matchType, int hostCount) {
        switch (matchType) {
            case MATCH_TYPE_1V1:
                return "1v1";
            case MATCH_TYPE_2V2:
                return "2v2";
            case MATCH_TYPE_INDIVIDUAL:
                // Four hosts give 1v1v1v1; any other count, such as 2 or 5, gives 1v1v1.
                return hostCount == 4 ? "1v1v1v1" : "1v1v1";
            case MATCH_TYPE_1VN:
                // Three or fewer hosts give 1v2, and four or more give 1v3.
                return hostCount <= 3 ? "1v2" : "1v3";
            case MATCH_TYPE_TAKE_THE_STAGE:
                // Only 2 to 4 hosts get a take-stage name; any other count gives an empty string.
                switch (hostCount) {
                    case 2:
                        return "take_stage_2p";
                    case 3:
                        return "take_stage_3p";
                    case 4:
                        return "take_stage_4p";
                    default:
                        return "";
                }
            case MATCH_TYPE_CATCH_BEANS:
                return "catch_bean";
            case UNKNOWN:
                return "";
            default:
                // A type with no case here throws NoBranchMatchedException instead of returning a
                // fallback string.
                throw new NoBranchMatchedException();
        }
    }

    public static String getMatchTypeTag(MatchType matchType) {
        switch (matchType) {
            case MATCH_TYPE_1V1:
                return "1v1";
            case MATCH_TYPE_2V2:
                return "team_match";
            case MATCH_TYPE_INDIVIDUAL:
                return "individual";
            case MATCH_TYPE_1VN:
                return "1vN";
            case MATCH_TYPE_TAKE_THE_STAGE:
                return "take_stage";
            case MATCH_TYPE_CATCH_BEANS:
                return "catch_bean";
            default:
                return "";
        }
    }
}
