/*
 * Declares one method that supplies a DeviceLevel as the device type.
 */
package app.ui;

public interface DeviceTypeProvider {
    DeviceLevel getDeviceType();
}
