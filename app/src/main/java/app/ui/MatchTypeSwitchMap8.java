/*
 * Builds a MatchType lookup table indexed by ordinal that maps only MATCH_TYPE_1V1 to case 1;
 * every other constant reads 0.
 */
package app.ui;

public final class MatchTypeSwitchMap8 {
    public static final int[] $SwitchMap$app$ui$MatchType;

    static {
        int[] is = new int[MatchType.values().length];
        try {
            is[MatchType.MATCH_TYPE_1V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchType = is;
    }
}
