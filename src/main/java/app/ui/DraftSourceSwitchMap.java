/*
 * Switch table over DraftSource ordinals in which only CLOUD_NO_LOCAL_DRAFT maps to 1; every other
 * constant stays 0.
 */
package app.ui;

public final class DraftSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$DraftSource;

    static {
        int[] ordinals = new int[DraftSource.values().length];
        try {
            ordinals[DraftSource.CLOUD_NO_LOCAL_DRAFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DraftSource = ordinals;
    }
}
