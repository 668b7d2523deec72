/*
 * Converts a nullable integer code into a MatchResult by comparing it with the type code of each
 * constant.
 */
package app.ui;

public final class MatchResultResolver {

    public static MatchResult resultFromCode(Integer code) {
        MatchResult result = MatchResult.UNKNOWN;
        // A code equal to UNKNOWN's type skips the checks. Otherwise WIN, LOSE and DRAW are tried
        // in that order, and null or an unmatched code falls back to UNKNOWN; for example, a code
        // equal to DRAW.getType() returns DRAW.
        if (code == null || code.intValue() != result.getType()) {
            MatchResult winResult = MatchResult.WIN;
            int winType = winResult.getType();
            if (code != null && code.intValue() == winType) {
                return winResult;
            }
            MatchResult loseResult = MatchResult.LOSE;
            int loseType = loseResult.getType();
            if (code != null && code.intValue() == loseType) {
                return loseResult;
            }
            MatchResult drawResult = MatchResult.DRAW;
            int drawType = drawResult.getType();
            if (code != null && code.intValue() == drawType) {
                return drawResult;
            }
        }
        return result;
    }
}
