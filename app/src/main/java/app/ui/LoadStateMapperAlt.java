/*
 * Maps LoadStatus ordinals to case numbers 1 to 7 in the order INIT, LOADING, FAILURE,
 * PARTIAL_LOADING, PARTIAL_FAILURE, SMB_API_SUCCESS, CALENDLY_WEB_LOAD_END.
 */
package app.ui;

public final class LoadStateMapperAlt {
    public static final int[] $SwitchMap$X$LoadStatus;

    static {
        // Unlisted constants stay 0, which matches no numbered case.
        int[] map = new int[LoadStatus.values().length];
        // A NoSuchFieldError for a constant absent at run time is caught per entry, so the rest of
        // the table still fills.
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
