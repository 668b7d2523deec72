/*
 * Maps PublishState ordinals to fixed case numbers: START is 1, SUCCESS is 2, DEFAULT is 3,
 * RETHINK_REMOVE is 4 and FAIL is 5. Unlisted constants keep 0. A constant missing at runtime is
 * skipped through the caught NoSuchFieldError.
 */
package app.ui;

/**
 * Maps {@link PublishState} ordinals to switch case indices.
 */
public final class PublishStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$PublishState;

    static {
        int[] map = new int[PublishState.values().length];
        try {
            map[PublishState.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PublishState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PublishState.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PublishState.RETHINK_REMOVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PublishState.FAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PublishState = map;
    }
}
