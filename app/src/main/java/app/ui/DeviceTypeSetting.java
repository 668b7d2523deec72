/*
 * App-scoped Integer setting under key device_type, defaulting to 1, shared through a single
 * INSTANCE.
 */
package app.ui;

public final class DeviceTypeSetting extends FeatureSetting<Integer> {

    public static final DeviceTypeSetting INSTANCE = new DeviceTypeSetting();

    public DeviceTypeSetting() {
        super(FeatureScope.APP, 1,"device_type");
    }
}
