/*
 * Runnable that captures a module and a long and, when run, passes both unchanged to
 * AudioDeviceModule.setNativeContextInternal, deferring that call to whatever runs it.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleLongCall implements Runnable {
    public final AudioDeviceModule module;
    public final long value;

    public AudioModuleLongCall(AudioDeviceModule module, long value) {
        this.module = module;
        this.value = value;
    }

    @Override
    public final void run() {
        AudioDeviceModule.setNativeContextInternal(this.module, this.value);
    }
}
