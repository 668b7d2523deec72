/*
 * Holds the owning monitor; startMonitoring creates it when gcWatcherType is 3.
 */
package app.ui;

/**
 * 设置给 GCMonitor 的监听器
 */
public final class MemoryWatcherCallback implements LowMemoryListener {
    public final MemoryMonitor owner;

    public MemoryWatcherCallback(MemoryMonitor monitor) {
        this.owner = monitor;
    }
}
