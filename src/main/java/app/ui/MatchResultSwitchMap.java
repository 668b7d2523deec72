/*
 * Maps MatchResult ordinals to case numbers for the switch in onSettleResult: WIN 1, LOSE 2, DRAW
 * 3, others 0. A caught NoSuchFieldError leaves its entry 0.
 */
package app.ui;

public final class MatchResultSwitchMap {
    public static final int[] $SwitchMap$app$ui$MatchResult;

    static {
        int[] iArr = new int[MatchResult.values().length];
        try {
            iArr[MatchResult.WIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MatchResult.LOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MatchResult.DRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchResult = iArr;
    }
}
