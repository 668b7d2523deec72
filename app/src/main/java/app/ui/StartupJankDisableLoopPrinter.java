package app.ui;

/**
 * Reads 4250_startup_jank_disable_loop_printer as an int in the field initializer.
 */
public final class StartupJankDisableLoopPrinter {
    public final static int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4250_startup_jank_disable_loop_printer", true);
}
