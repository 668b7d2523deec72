/*
 * Table from each LoadState7 constant's ordinal to a case number from 1 to 7, built once when the
 * class loads so switches can branch on fixed numbers. Constants not listed map to 0.
 */
package app.ui;

public final class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadState7;

    static {
        int[] map = new int[LoadState7.values().length];
        // Each entry has its own try, so a constant missing from LoadState7 at runtime raises
        // NoSuchFieldError, leaves its slot at 0 and does not stop the other entries.
        try {
            map[LoadState7.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState7.NO_NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState7.NO_GOOGLE_PLAY_SERVICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState7.NO_CONTENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState7.LOC_UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState7.ACTIVITY_ENDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LoadState7.OTHER_EXCEPTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LoadState7 = map;
    }
}
