/*
 * Builds a GuideScene-ordinal table once at class load: the two incorrect-account scenes get 1 and
 * 2, every other scene keeps 0, as does a listed scene whose constant is absent at run time.
 */
package app.ui;

// Maps GuideScene ordinals to switch case indices.
public final class AccountSwitchMap {
    public static final int[] $SwitchMap$app$ui$GuideScene;

    static {
        int[] map = new int[GuideScene.values().length];
        try {
            map[GuideScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.INCORRECT_GP_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuideScene = map;
    }
}
