/*
 * Runnable that sets a render sink's player volume by passing the sink's native handle and the
 * volume to a native call, wrapped in a Tracer section.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.NativeObject;

public final class AudioRenderSinkVolumeTask implements Runnable {

    public final AudioDeviceModule.AudioRenderSink sink;
    public final float volume;

    public AudioRenderSinkVolumeTask(AudioDeviceModule.AudioRenderSink sink, float volume) {
        this.sink = sink;
        this.volume = volume;
    }

    @Override
    public final void run() {
        // The sink is read as a NativeObject to reach mNativeObj, the handle the native call
        // needs.
        NativeObject nativeObject = sink;
        float playerVolume = volume;
        // The begin and end labels must stay identical so the traced section closes correctly.
        Tracer.beginSection("AudioDeviceModule$AudioRenderSink@e2e.setPlayerVolume$1L");
        AudioDeviceModule.nativeRenderSinkSetPlayerVolume(nativeObject.mNativeObj, playerVolume);
        Tracer.endSection("AudioDeviceModule$AudioRenderSink@e2e.setPlayerVolume$1L");
    }
}
