/*
 * Maps LinkRole ordinals to case numbers: SOLO_CREATOR to 1, NONE to 2, and any other ordinal to
 * 0.
 */
package app.ui;

public final class LinkRoleSwitchMapB {
    public static final int[] $SwitchMap$app$ui$LinkRole;

    static {
        int[] map = new int[LinkRole.values().length];
        // Each lookup is guarded on its own, so one missing constant does not stop the other.
        try {
            map[LinkRole.SOLO_CREATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LinkRole.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LinkRole = map;
    }
}
