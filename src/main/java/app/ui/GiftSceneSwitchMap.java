/*
 * Builds one table when the class loads, mapping each GiftScene ordinal to a case number:
 * SCENE_1_GIFT_PANEL gives 1, SCENE_3_LIVE_GOAL gives 2, and others give 0.
 */
package app.ui;

final public class GiftSceneSwitchMap {
    public static final int[] $SwitchMap$app$ui$GiftScene;

    static {
        int[] iArr = new int[GiftScene.values().length];
        try {
            iArr[GiftScene.SCENE_1_GIFT_PANEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftScene.SCENE_3_LIVE_GOAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GiftScene = iArr;
    }
}
