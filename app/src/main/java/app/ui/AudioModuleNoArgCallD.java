/*
 * Runnable that holds only an AudioDeviceModule and, when run, calls
 * AudioDeviceModule.stopPlayoutInternal on it, deferring the call.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleNoArgCallD implements Runnable {
    public final AudioDeviceModule module;

    public AudioModuleNoArgCallD(AudioDeviceModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        AudioDeviceModule.stopPlayoutInternal(this.module);
    }
}
