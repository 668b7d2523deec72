/*
 * Precomputes a table from each FeatureScope2 ordinal to a case number from 1 to 5, so that a
 * switch over FeatureScope2 can look up its case by ordinal.
 */
package app.ui;

public final class EngineTypeSwitchMap {
    // Maps each FeatureScope2 ordinal to its switch case index
    public static final int[] $SwitchMap$app$ui$FeatureScope2;

    static {
        // The array is sized to the enum's constant count, and any slot left unset stays 0, which
        // matches no case.
        int[] map = new int[FeatureScope2.values().length];
        try {
            // Each assignment is guarded on its own, so a missing constant leaves only its own
            // slot at 0 instead of failing class initialization.
            map[FeatureScope2.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FeatureScope2.PITAYA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FeatureScope2.TTM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FeatureScope2.TTM_NATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FeatureScope2.PORTRAIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FeatureScope2 = map;
    }
}
