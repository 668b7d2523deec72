/*
 * Maps the integer cxf_render_opt setting, read once at class initialization, to two mutually
 * exclusive booleans.
 */
package app.ui;

public final class CxfRenderOptFlags {
    public static final boolean renderModeOne;
    public static final boolean renderModeTwo;

    static {
        boolean modeTwo = false;
        int mode = SettingsProvider.getPrimaryProvider().getIntWithMode(31744, 0, 2, "cxf_render_opt", true);
        // an unset mode (0) falls back to mode 2 on internal builds
        if (LogConfig.isInternalBuild() && mode == 0) {
            mode = 2;
        }
        // Mode 1 sets only renderModeOne and mode 2 only renderModeTwo, while 0 on non-internal
        // builds or a value such as 3 leaves both false.
        renderModeOne = mode == 1;
        if (mode == 2) {
            modeTwo = true;
        }
        renderModeTwo = modeTwo;
    }
}
