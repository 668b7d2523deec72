/*
 * Maps ExpandStatus ordinals to fixed case numbers: STATUS_EXPAND is 1, STATUS_EXPAND_MORE is 2,
 * STATUS_COLLAPSE is 3, STATUS_LOADING is 4 and STATUS_INVISIBLE is 5. Unlisted constants keep 0.
 * A constant missing at runtime is skipped through the caught NoSuchFieldError.
 */
package app.ui;

/**
 * Maps {@link ExpandStatus} ordinals to switch case indices.
 */
public final class ExpandStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$ExpandStatus;

    static {
        int[] map = new int[ExpandStatus.values().length];
        try {
            map[ExpandStatus.STATUS_EXPAND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpandStatus.STATUS_EXPAND_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpandStatus.STATUS_COLLAPSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpandStatus.STATUS_LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpandStatus.STATUS_INVISIBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExpandStatus = map;
    }
}
