/*
 * Picks EFFECT_TYPE_ONE when the mode is 1, else EFFECT_TYPE_OTHER.
 */
package app.ui;

public final class EffectTypeKt {
    public static ObservableValue<String> resolveType(final int n) {
        return IntegerCheckKt.isOne(n) ? BeautyPreferences.EFFECT_TYPE_ONE : BeautyPreferences.EFFECT_TYPE_OTHER;
    }
}
