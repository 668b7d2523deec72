/*
 * Runnable that holds an AudioDeviceModule and a boolean from its constructor and, when run, hands
 * both unchanged to AudioDeviceModule.enableAudioEffectInternal, so the call can be queued for
 * later.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleBoolCallJ implements Runnable {
    public final AudioDeviceModule module;
    public final boolean value;

    public AudioModuleBoolCallJ(AudioDeviceModule module, boolean value) {
        this.module = module;
        this.value = value;
    }

    @Override
    public final void run() {
        AudioDeviceModule.enableAudioEffectInternal(this.module, this.value);
    }
}
