/*
 * Runnable that captures a module and a float and, when run, passes both unchanged to
 * AudioDeviceModule.setRecordVolumeInternal; no range check is applied to the value here.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleFloatCallA implements Runnable {
    public final AudioDeviceModule module;
    public final float value;

    public AudioModuleFloatCallA(AudioDeviceModule module, float value) {
        this.module = module;
        this.value = value;
    }

    @Override
    public final void run() {
        AudioDeviceModule.setRecordVolumeInternal(this.module, this.value);
    }
}
