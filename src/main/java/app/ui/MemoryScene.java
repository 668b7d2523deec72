/*
 * Single shared interval monitor for memory samples. It uses a MemorySampleBuffer, wraps sample
 * arrays in MemoryData and, on start, copies the GC flag from the monitor config into its buffer.
 */
package app.ui;

import android.content.Context;

import com.bytedance.jarvis.memory.monitor.MemMonitorConfig;

public final class MemoryScene extends PerfIntervalMonitor {
    public static final MemoryScene INSTANCE = new MemoryScene(AppContextProvider.getContext());

    public MemoryScene(Context context) {
        super(context);
    }

    @Override
    public final PerfSampleBuffer<MemorySample> createBuffer(Context context) {
        return new MemorySampleBuffer(context);
    }

    @Override
    public final PerfResult buildResult(String key, PerfSample[] samples) {
        return new MemoryData(samples);
    }

    @Override
    public final String getName() {
        return "cprf_jarvis_memory";
    }

    @Override
    public final void start() {
        // Both casts assume that createBuffer produced the buffer and that monitorConfig holds a
        // MemMonitorConfig; any other type throws ClassCastException.
        MemorySampleBuffer buffer = (MemorySampleBuffer) sampleBuffer;
        MemMonitorConfig config = (MemMonitorConfig) monitorConfig;
        // Without a config, the buffer's enableGC keeps its previous value.
        if (config != null) {
            buffer.enableGC = config.isEnableGC();
            config.isEnablePageFault();
        }
    }
}
