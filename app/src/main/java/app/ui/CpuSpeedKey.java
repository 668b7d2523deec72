/*
 * Feature setting keyed "cpu_speed" that holds a Double defaulting to zero.
 */
package app.ui;

public final class CpuSpeedKey extends FeatureSetting<Double> {
    public static final CpuSpeedKey INSTANCE = new CpuSpeedKey();

    public CpuSpeedKey() {
        super("cpu_speed", Double.valueOf(0.0d));
    }
}
