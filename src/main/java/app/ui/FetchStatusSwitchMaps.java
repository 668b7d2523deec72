/*
 * Builds a table when the class loads, from FetchResourcesState ordinal to case number: SUCCESS 1,
 * FAIL 2, LOADING 3. Any other state, or a constant missing at run time, keeps its slot at 0.
 */
package app.ui;

// Ordinal-to-case tables used by switches over enums.
public final class FetchStatusSwitchMaps {
    public static final int[] $SwitchMap$app$ui$FetchResourcesState;

    static {
        int[] map = new int[FetchResourcesState.values().length];
        try {
            map[FetchResourcesState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FetchResourcesState.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FetchResourcesState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FetchResourcesState = map;
    }
}
