/*
 * Runnable that captures a module, an int index and an AudioSink and forwards them to
 * AudioDeviceModule.addAudioSinkInternal when run.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.AudioSink;

public final class AudioModuleSinkIntCall implements Runnable {
    public final AudioDeviceModule module;
    public final int sinkIndex;
    public final AudioSink sink;

    public AudioModuleSinkIntCall(AudioDeviceModule module, int sinkIndex, AudioSink sink) {
        this.module = module;
        this.sinkIndex = sinkIndex;
        this.sink = sink;
    }

    @Override
    public final void run() {
        // The index comes before the sink here, matching the internal method's parameter order
        // rather than the constructor's field order.
        AudioDeviceModule.addAudioSinkInternal(this.module, this.sinkIndex, this.sink);
    }
}
