/*
 * Builds a lookup from PublishMode ordinal to a switch case number: QUICK_PUBLISH maps to 1,
 * POST_TO_STORY maps to 2, and every other constant maps to 0.
 */
package app.ui;

public final class PublishModeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$PublishMode;

    static {
        int[] switchMap = new int[PublishMode.values().length];
        // If a constant is missing at runtime, the resulting NoSuchFieldError is swallowed and its
        // slot stays 0.
        try {
            switchMap[PublishMode.QUICK_PUBLISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[PublishMode.POST_TO_STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PublishMode = switchMap;
    }
}
