/*
 * Builds, once at class load, an ordinal-indexed table that gives the CloseReason switch cases the
 * numbers 1 to 3.
 */
package app.ui;

/**
 * Switch table for {@link CloseReason}.
 */
public final class CloseReasonMapping {
    public static final int[] $SwitchMap$X$CloseReason;

    static {
        int[] is = new int[CloseReason.values().length];
        // Each constant has its own try block, so a constant missing at run time leaves its slot
        // at 0 and the rest still map.
        try {
            is[CloseReason.CLOSE_BY_USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CloseReason.QUIT_RETENTION_DIALOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CloseReason.QUIT_NATIVE_DIALOG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CloseReason = is;
    }
}
