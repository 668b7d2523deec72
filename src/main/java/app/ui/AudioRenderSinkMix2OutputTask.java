/*
 * Runnable that passes a mix-2 output flag for one audio render sink to the native module. The
 * call is wrapped in a named trace section.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.NativeObject;

public final class AudioRenderSinkMix2OutputTask implements Runnable {
    public final AudioDeviceModule.AudioRenderSink sink;
    public final boolean enabled;

    public AudioRenderSinkMix2OutputTask(AudioDeviceModule.AudioRenderSink audioRenderSink) {
        this.sink = audioRenderSink;
        // The flag is fixed at false, so every run passes false.
        this.enabled = false;
    }

    @Override
    public final void run() {
        NativeObject object = sink;
        boolean enable = enabled;
        TraceSection.begin("AudioDeviceModule$AudioRenderSink@e2e.enableMix2Output$1L");
        // Reads the native handle through the sink's NativeObject view. The sink must be non-null
        // when run executes.
        AudioDeviceModule.nativeRenderSinkMix2Output(object.mNativeObj, enable);
        TraceSection.end("AudioDeviceModule$AudioRenderSink@e2e.enableMix2Output$1L");
    }
}
