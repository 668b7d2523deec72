/*
 * Frame-rate sample fields, with samplingOccasion defaulting to "unknown", plus the static
 * reporter slot.
 */
package app.ui;

public final class FpsSample2 {
    public boolean enabled;
    public float fps;
    public int objectNum;
    public String samplingOccasion = "unknown";

    public static FpsReporter reporter;
}
