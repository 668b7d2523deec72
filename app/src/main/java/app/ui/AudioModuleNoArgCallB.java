/*
 * Runnable that holds only an AudioDeviceModule and, when run, calls
 * AudioDeviceModule.stopRecordingInternal on it, deferring the call.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleNoArgCallB implements Runnable {
    public final AudioDeviceModule module;

    public AudioModuleNoArgCallB(AudioDeviceModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        AudioDeviceModule.stopRecordingInternal(this.module);
    }
}
