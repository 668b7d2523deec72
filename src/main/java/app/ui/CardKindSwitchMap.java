/*
 * Maps CardKind ordinals to cases, AUDIENCE to 1 and PREVIEW_CARD to 2; any other kind reads 0 and
 * matches no case.
 */
package app.ui;

public final class CardKindSwitchMap {
    public static final int[] $SwitchMap$app$ui$CardKind;

    static {
        int[] map = new int[CardKind.values().length];
        try {
            map[CardKind.AUDIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardKind.PREVIEW_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CardKind = map;
    }
}
