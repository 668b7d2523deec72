/*
 * Holds one shared PreloadStatusReporter2; the reporter keeps no state.
 */
package app.ui;

public final class PreloadStatusReporterHolder {
    public static final PreloadStatusReporter2 INSTANCE = new PreloadStatusReporter2();
}
