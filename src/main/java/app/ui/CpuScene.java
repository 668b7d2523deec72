/*
 * Single shared interval monitor for CPU samples, built from the application context. It supplies
 * a CpuSampleBuffer as its buffer and wraps the collected sample array in CpuData when a result is
 * built.
 */
package app.ui;

import android.content.Context;

public final class CpuScene extends PerfIntervalMonitor {
    /**
     * Created once at class load; SceneFlushTask posts CPU end-of-mark work to this instance.
     */
    public static final CpuScene INSTANCE = new CpuScene(AppContextProvider.getContext());

    public CpuScene(Context context) {
        super(context);
    }

    @Override
    public final PerfSampleBuffer<CpuSample> createBuffer(Context context) {
        return new CpuSampleBuffer(context);
    }

    /**
     * The key is ignored; the whole sample array becomes the result's value.
     */
    @Override
    public final PerfResult buildResult(String key, PerfSample[] samples) {
        return new CpuData(samples);
    }

    @Override
    public final void onOpen() {
        sampleBuffer.onClose();
    }

    @Override
    public final void onQueueEmpty() {
        sampleBuffer.onOpen();
    }

    @Override
    public final String getName() {
        // SceneFlushTask compares keys against this exact string to route CPU marks here.
        return "cprf_jarvis_cpu";
    }
}
