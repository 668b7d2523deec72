/*
 * Switch table indexed by KitType ordinal. WEB maps to case 1 and all other kinds stay 0, which
 * falls through to the default case.
 */
package app.ui;

/**
 * Switch lookup table for {@link KitType}.
 */
public final class ContainerTypeMapAlt {
    public static final int[] $SwitchMap$app$ui$KitType;

    static {
        int[] map = new int[KitType.values().length];
        try {
            map[KitType.WEB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$KitType = map;
    }
}
