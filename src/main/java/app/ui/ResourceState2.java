/*
 * Holds static last-update times for CPU, memory, battery and temperature, plus a singleton
 * instance.
 */
package app.ui;

/**
 * 资源状态类
 */
public final class ResourceState2 {
    public static long lastCpuTime;

    public static long lastMemoryTime;

    public static long lastBatteryTime;

    public static long lastTempTime;

    public static final ResourceState2 INSTANCE = new ResourceState2();

    static {
        new MemInfo();
    }
}
