/*
 * Maps LoadStatus ordinals to case numbers 1 to 7, with PARTIAL_LOADING numbered 3 and FAILURE
 * numbered 4.
 */
package app.ui;

public final class LoadStateMapperReordered {
    public static final int[] $SwitchMap$X$LoadStatus;

    static {
        // Entries for constants not listed below remain 0, outside every numbered case.
        int[] map = new int[LoadStatus.values().length];
        // Each store is guarded on its own, so losing one constant at run time skips only that
        // entry.
        try {
            map[LoadStatus.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.PARTIAL_LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadStatus.FAILURE.ordinal()] = 4;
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
