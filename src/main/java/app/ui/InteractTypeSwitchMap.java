/*
 * Builds a table from scene-type ordinals to case numbers: MULTI_GUEST maps to 1, INTERACT to 2,
 * and every other constant stays 0.
 */
package app.ui;

public final class InteractTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PlaybookSceneType;

    static {
        int[] iArr = new int[PlaybookSceneType.values().length];
        // If a constant is absent at runtime, NoSuchFieldError is caught and its slot stays 0.
        try {
            iArr[PlaybookSceneType.MULTI_GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybookSceneType.INTERACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlaybookSceneType = iArr;
    }
}
