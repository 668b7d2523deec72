/*
 * Runnable that holds only an AudioDeviceModule and, when run, calls
 * AudioDeviceModule.startPlayoutInternal on it, deferring the call.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleNoArgCallC implements Runnable {
    public final AudioDeviceModule module;

    public AudioModuleNoArgCallC(AudioDeviceModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        AudioDeviceModule.startPlayoutInternal(this.module);
    }
}
