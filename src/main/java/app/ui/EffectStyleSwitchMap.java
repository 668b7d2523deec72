/*
 * Builds, once at class load, a table from EffectPattern ordinals to case numbers 1 to 3, and
 * patterns not listed keep 0.
 */
package app.ui;

public final class EffectStyleSwitchMap {
    // Maps EffectPattern constants to switch case indices.
    public static final int[] $SwitchMap$app$ui$GlowStyle;

    static {
        // These GlowStyle calls store nothing; the table is filled only from EffectPattern.
        GlowStyle.values();
        try {
            GlowStyle.MutedGlowCyan.ordinal();
        } catch (NoSuchFieldError e) {
        }
        // Sized to every EffectPattern value, and each missing constant's NoSuchFieldError is
        // swallowed so the rest of the table still builds.
        int[] iArr = new int[EffectPattern.values().length];
        try {
            iArr[EffectPattern.SpinDiffuse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[EffectPattern.HexagonGrid.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[EffectPattern.HexagonZoom.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GlowStyle = iArr;
    }
}
