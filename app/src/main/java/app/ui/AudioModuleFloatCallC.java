/*
 * Runnable that captures a module and a float and, when run, passes both unchanged to
 * AudioDeviceModule.setEarMonitorVolumeInternal; no range check is applied to the value here.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleFloatCallC implements Runnable {
    public final AudioDeviceModule module;
    public final float value;

    public AudioModuleFloatCallC(AudioDeviceModule module, float value) {
        this.module = module;
        this.value = value;
    }

    @Override
    public final void run() {
        AudioDeviceModule.setEarMonitorVolumeInternal(this.module, this.value);
    }
}
