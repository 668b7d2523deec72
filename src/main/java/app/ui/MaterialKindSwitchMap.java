package app.ui;

/**
 * Builds an ordinal-indexed table where only MaterialKind.VIDEO maps to case 1 and every other
 * constant stays zero.
 */
public final class MaterialKindSwitchMap {
    public static final int[] $SwitchMap$app$ui$MaterialKind;

    static {
        int[] materialKinds = new int[MaterialKind.values().length];
        // The try keeps class loading working if VIDEO is missing at run time.
        try {
            materialKinds[MaterialKind.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MaterialKind = materialKinds;
    }

    public MaterialKindSwitchMap() {
    }
}
