/*
 * Holds the helios_logcat_opt int lazily, so HeliosBit1Check and HeliosBit2Check share one read.
 */
package app.ui;

public final class HeliosFlags {
    public static final Lazy heliosLogcatOpt$delegate = LazyKt.lazy(new HeliosLogcatOptRaw());
    public static final HeliosFlags INSTANCE = new HeliosFlags();
}
