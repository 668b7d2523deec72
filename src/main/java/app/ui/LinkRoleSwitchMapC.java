/*
 * Maps only SOLO_CREATOR to case 1; every other LinkRole ordinal stays 0.
 */
package app.ui;

public final class LinkRoleSwitchMapC {
    public static final int[] $SwitchMap$app$ui$LinkRole;

    static {
        int[] map = new int[LinkRole.values().length];
        // A missing constant is swallowed, leaving the whole table zero.
        try {
            map[LinkRole.SOLO_CREATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LinkRole = map;
    }
}
