/*
 * Reports a device_check_result parameter whose string value comes from the static
 * SwitchStateParser.parseState call.
 */
package app.ui;

public final class DeviceCheckParam extends StringValueRule {
    public static final DeviceCheckParam INSTANCE = new DeviceCheckParam();

    @Override
    public final String getValue() {
        SwitchStateParser.INSTANCE.getClass();
        return SwitchStateParser.parseState();
    }

    @Override
    public final String getName() {
        return "device_check_result";
    }
}
