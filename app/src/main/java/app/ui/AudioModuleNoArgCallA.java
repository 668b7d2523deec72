/*
 * Runnable that holds only an AudioDeviceModule and, when run, calls
 * AudioDeviceModule.startRecordingInternal on it, deferring the call.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleNoArgCallA implements Runnable {
    public final AudioDeviceModule module;

    public AudioModuleNoArgCallA(AudioDeviceModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        AudioDeviceModule.startRecordingInternal(this.module);
    }
}
