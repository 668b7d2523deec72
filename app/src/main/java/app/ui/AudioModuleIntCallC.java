/*
 * Runnable that captures a module and an int and, when run, passes both unchanged to
 * AudioDeviceModule.setAudioSourceInternal; the int is not validated here.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleIntCallC implements Runnable {
    public final AudioDeviceModule module;
    public final int value;

    public AudioModuleIntCallC(AudioDeviceModule module, int value) {
        this.module = module;
        this.value = value;
    }

    @Override
    public final void run() {
        AudioDeviceModule.setAudioSourceInternal(this.module, this.value);
    }
}
