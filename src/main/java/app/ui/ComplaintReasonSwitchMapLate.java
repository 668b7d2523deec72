/*
 * Fills a load-time table from GuideScene ordinal to code: the two incorrect-account scenes map to
 * 1 and 2, INCORRECT_PAYMENT_CHANNEL to 3, INCORRECT_PRECHECK_UNKNOWN to 4, and all others to 0.
 */
package app.ui;

// Maps GuideScene ordinals to switch case indices.
public final class ComplaintReasonSwitchMapLate {
    public static final int[] $SwitchMap$app$ui$GuideScene;

    static {
        int[] map = new int[GuideScene.values().length];
        try {
            map[GuideScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.INCORRECT_GP_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.INCORRECT_PAYMENT_CHANNEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.INCORRECT_PRECHECK_UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all four entries have been attempted.
        $SwitchMap$app$ui$GuideScene = map;
    }
}
