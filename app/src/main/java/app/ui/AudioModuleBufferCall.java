/*
 * Runnable that captures a module, an audio buffer and its frame size, sample rate, channel count
 * and timestamp, then forwards all six unchanged to AudioDeviceModule.pushAudioFrameInternal when
 * run.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

import java.nio.ByteBuffer;

public final class AudioModuleBufferCall implements Runnable {
    public final AudioDeviceModule module;
    public final ByteBuffer buffer;
    public final int frameSize;
    public final int sampleRate;
    public final int channels;
    public final long timestamp;

    public AudioModuleBufferCall(AudioDeviceModule module, ByteBuffer buffer, int frameSize, int sampleRate, int channels, long timestamp) {
        this.module = module;
        // Only the buffer reference is stored, so if the caller refills or moves its position
        // before run executes, the pushed frame reflects those later changes.
        this.buffer = buffer;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AudioDeviceModule.pushAudioFrameInternal(this.module, this.buffer, this.frameSize, this.sampleRate, this.channels, this.timestamp);
    }
}
