/*
 * A property reference that reads the int batteryLevel field of a TopStatusBarState directly and
 * returns it boxed as an Integer.
 */
package app.ui;

public final class BatteryLevelProperty extends PropertyRef {
    public static final BatteryLevelProperty INSTANCE = new BatteryLevelProperty();

    public BatteryLevelProperty() {
        super(TopStatusBarState.class, "batteryLevel", "getBatteryLevel()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((TopStatusBarState) obj).batteryLevel);
    }
}
