/*
 * Holds FAILED as 1, INITIALIZED 2, VIDEO_SAVED 3 and RESOURCE_COMPOSED 4, indexed by ordinal; any
 * other constant reads 0.
 */
package app.ui;

/**
 * Maps PageStatus constants to switch case indices.
 */
public final class ResourceStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$PageStatus;

    static {
        int[] mapping = new int[PageStatus.values().length];
        // Each entry has its own try, so a constant missing from the runtime enum leaves its slot
        // 0 instead of failing initialization.
        try {
            mapping[PageStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageStatus.INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageStatus.VIDEO_SAVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageStatus.RESOURCE_COMPOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageStatus = mapping;
    }
}
