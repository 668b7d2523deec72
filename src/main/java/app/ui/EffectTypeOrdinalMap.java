/*
 * Lookup table that turns EffectTab ordinals into case numbers 1 to 3 for RECENTLY, FAVORITE and
 * TRENDING; other tabs stay 0.
 */
package app.ui;

public final class EffectTypeOrdinalMap {
    public static final int[] $SwitchMap$app$ui$EffectTab;

    static {
        int[] map = new int[EffectTab.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant only leaves its slot at 0.
        try {
            map[EffectTab.RECENTLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EffectTab.FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EffectTab.TRENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EffectTab = map;
    }
}
