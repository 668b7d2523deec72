/*
 * Reads the native handle of an audio render sink into a caller-supplied array, so the value can
 * be picked up after the runnable has run.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.NativeObject;

/**
 * 获取 AudioDeviceModule.AudioRenderSink nativeObj 的 runnable
 */
public final class NativeHandleRunnable implements Runnable {

    public final AudioDeviceModule.AudioRenderSink sink;
    public final long[] handles;

    public NativeHandleRunnable(AudioDeviceModule.AudioRenderSink sink, long[] handles) {
        this.sink = sink;
        this.handles = handles;
    }

    @Override
    public final void run() {
        NativeObject nativeObject = sink;
        MethodTrace.begin("AudioDeviceModule$AudioRenderSink@e2e.getNativeObj$1L");
        // handles must have at least one slot, and the trace marks bracket just this read.
        handles[0] = nativeObject.mNativeObj;
        MethodTrace.end("AudioDeviceModule$AudioRenderSink@e2e.getNativeObj$1L");
    }
}
