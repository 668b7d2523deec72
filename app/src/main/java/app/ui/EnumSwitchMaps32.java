/*
 * Builds a table from each MatchType ordinal to a case number from 1 to 6, so switch statements
 * can branch on it. Each assignment catches NoSuchFieldError, so a constant missing at runtime is
 * skipped rather than failing class initialization.
 */
package app.ui;

public final class EnumSwitchMaps32 {
    public static final int[] $SwitchMap$app$ui$MatchType;

    static {
        // Sized to the enum so every ordinal has a slot, and unmapped constants keep the default
        // 0.
        int[] types = new int[MatchType.values().length];
        try {
            types[MatchType.MATCH_TYPE_1V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[MatchType.MATCH_TYPE_INDIVIDUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[MatchType.MATCH_TYPE_2V2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[MatchType.MATCH_TYPE_1VN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[MatchType.MATCH_TYPE_TAKE_THE_STAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[MatchType.MATCH_TYPE_CATCH_BEANS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchType = types;
    }
}
