/*
 * Holds a per-ordinal GuideScene code table filled once at class load: LATE_CALLBACK_SCENE 1,
 * ONHOLD_SCENE 2, AUTO_RENEWAL_CANCEL_SCENE 3, then the two incorrect-account scenes 4 and 5; the
 * payment-channel and other scenes stay 0.
 */
package app.ui;

// Maps GuideScene ordinals to switch case indices.
public final class ComplaintReasonSwitchMapPartial {
    public static final int[] $SwitchMap$app$ui$GuideScene;

    static {
        int[] map = new int[GuideScene.values().length];
        // A NoSuchFieldError here skips only this entry, so its slot stays 0 and the rest still
        // fill.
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
        $SwitchMap$app$ui$GuideScene = map;
    }
}
