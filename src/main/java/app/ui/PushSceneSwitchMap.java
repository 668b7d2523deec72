/*
 * Maps each PushScene ordinal to a fixed case number, Live to 1 and LinkMic to 2. An entry stays 0
 * for any constant that is missing when the class loads.
 */
package app.ui;

// PushScene 在 switch 中使用的序号映射表
public final class PushSceneSwitchMap {
    public static final int[] $SwitchMap$app$ui$PushScene;

    static {
        int[] mapping = new int[PushScene.values().length];
        try {
            mapping[PushScene.VeLivePushSceneLive.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PushScene.VeLivePushSceneLinkMic.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PushScene = mapping;
    }
}
