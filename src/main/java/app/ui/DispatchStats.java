/*
 * Shared static slots for the latest CPU, memory and network stats and a limit.
 */
package app.ui;

public final class DispatchStats {
    public static CpuSnapshot2 cpuStats;
    public static MemInfo memStats;
    public static NetStats netStats;
    public static Integer lastLimit;
}
