/*
 * Runnable that captures a module and an int and, when run, passes both unchanged to
 * AudioDeviceModule.setStreamTypeInternal; the int is not validated here.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleIntCallB implements Runnable {
    public final AudioDeviceModule module;
    public final int value;

    public AudioModuleIntCallB(AudioDeviceModule module, int value) {
        this.module = module;
        this.value = value;
    }

    @Override
    public final void run() {
        AudioDeviceModule.setStreamTypeInternal(this.module, this.value);
    }
}
