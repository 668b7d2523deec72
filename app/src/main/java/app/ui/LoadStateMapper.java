/*
 * Builds a table that maps each LoadStatus ordinal to a case number from 1 to 7, so code can
 * switch on a LoadStatus value through a plain int.
 */
package app.ui;

public final class LoadStateMapper {
    public static final int[] $SwitchMap$X$LoadStatus;

    static {
        // Sized by the run-time constant count; any constant not assigned below keeps 0.
        int[] map = new int[LoadStatus.values().length];
        // Each store has its own try, so a constant missing at run time raises NoSuchFieldError,
        // which is swallowed and leaves the other entries in place.
        try {
            map[LoadStatus.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.PARTIAL_LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.PARTIAL_FAILURE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.SMB_API_SUCCESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.CALENDLY_WEB_LOAD_END.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$LoadStatus = map;
    }
}
