/*
 * Builds once, when the class loads, a table indexed by GuideScene ordinal that maps seven scenes
 * to codes 1 through 7 in the order listed, LATE_CALLBACK_SCENE first and
 * INCORRECT_PRECHECK_UNKNOWN last, and leaves every other scene at 0.
 */
package app.ui;

// Maps GuideScene ordinals to switch case indices.
public final class ComplaintReasonSwitchMapFull {
    public static final int[] $SwitchMap$app$ui$GuideScene;

    static {
        // Sized from values() so any ordinal indexes safely; Java zero-fills it, and 0 means no
        // mapped case.
        int[] map = new int[GuideScene.values().length];
        try {
            map[GuideScene.LATE_CALLBACK_SCENE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.ONHOLD_SCENE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.AUTO_RENEWAL_CANCEL_SCENE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.INCORRECT_GP_ACCOUNT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.INCORRECT_PAYMENT_CHANNEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.INCORRECT_PRECHECK_UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuideScene = map;
    }
}
