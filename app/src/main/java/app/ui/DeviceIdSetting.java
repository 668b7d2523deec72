/*
 * App-scoped String setting under key device_id with an empty default, shared through INSTANCE.
 */
package app.ui;

public final class DeviceIdSetting extends FeatureSetting<String> {

    public static final DeviceIdSetting INSTANCE = new DeviceIdSetting();

    public DeviceIdSetting() {
        super(FeatureScope.APP, "","device_id");
    }
}
