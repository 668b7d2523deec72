/*
 * Runnable that captures a module and a String and, when run, passes both unchanged to
 * AudioDeviceModule.setAudioDeviceInternal; a null string is not checked here.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

public final class AudioModuleStringCall implements Runnable {
    public final AudioDeviceModule module;
    public final String value;

    public AudioModuleStringCall(AudioDeviceModule module, String value) {
        this.module = module;
        this.value = value;
    }

    @Override
    public final void run() {
        AudioDeviceModule.setAudioDeviceInternal(this.module, this.value);
    }
}
