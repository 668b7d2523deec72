/*
 * Resource kind enum whose single constant identifies the device info monitor.
 */
package app.ui;

public enum DeviceInfoProvider implements ResourceKind {
    DeviceInfo;
}
