/*
 * Supplies overall, load, memory and network status readings. StatusHolder4 keeps one static
 * instance of it.
 */
package app.ui;

public interface DeviceStatusProvider2 {
    NetworkStatus5 getStatus();
    NetworkStatus5 getLoadStatus();
    NetworkStatus5 getMemoryStatus();
    NetworkStatus5 getNetworkStatus();
}
