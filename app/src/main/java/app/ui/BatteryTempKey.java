/*
 * Feature setting keyed "battery_temp" that holds a Float defaulting to zero.
 */
package app.ui;

public final class BatteryTempKey extends FeatureSetting<Float> {
    public static final BatteryTempKey INSTANCE = new BatteryTempKey();

    public BatteryTempKey() {
        super("battery_temp", Float.valueOf(0.0f));
    }
}
