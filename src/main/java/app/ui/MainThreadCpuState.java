/*
 * Shared sampler state: the repost interval, this process's pid, a monitor watching only that pid,
 * the latest rate (-1 until measured) and the running flag.
 */
package app.ui;

import android.os.Process;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MainThreadCpuState {
    public static long cpuTimeMillis;
    public static final int processId = Process.myPid();
    public static final CpuMonitor2 monitor = new CpuMonitor2(false, new int[]{processId}, false, 23);
    public static float cpuRate = -1.0f;
    public static final AtomicBoolean running = new AtomicBoolean(false);
}
