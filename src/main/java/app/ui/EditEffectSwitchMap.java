package app.ui;

/**
 * Builds tables that map an enum ordinal to a small case number, so switches on EditEffectType and
 * MaterialKind can branch on plain ints; unlisted constants map to zero.
 */
public final class EditEffectSwitchMap {
    public static final int[] $SwitchMap$app$ui$EditEffectType;
    public static final int[] $SwitchMap$app$ui$MaterialKind;

    static {
        int[] effectTypes = new int[EditEffectType.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time leaves its slot at
            // zero instead of breaking class loading.
            effectTypes[EditEffectType.EDIT_EFFECT_SERVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            effectTypes[EditEffectType.EDIT_EFFECT_CLIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Example: for EDIT_EFFECT_CLIENT the table holds 2, while a constant such as EDIT_PROP
        // holds 0.
        $SwitchMap$app$ui$EditEffectType = effectTypes;
        int[] materialKinds = new int[MaterialKind.values().length];
        try {
            materialKinds[MaterialKind.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            materialKinds[MaterialKind.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MaterialKind = materialKinds;
    }

    public EditEffectSwitchMap() {
    }
}
