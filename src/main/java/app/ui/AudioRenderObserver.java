/*
 * Tells an AudioSession2 that rendering has begun by setting its renderStarted flag and counting
 * down its start latch, so anything gated on that latch can proceed. Completion, stop, error and
 * progress events are ignored.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

/**
 * Render observer for audio session callbacks.
 * 音频渲染回调，开始渲染后释放门控信号。
 */
public final class AudioRenderObserver implements AudioDeviceModule.RenderObserver {
    public final AudioSession2 owner;

    public AudioRenderObserver(AudioSession2 owner) {
        this.owner = owner;
    }

    @Override
    public void onBegin() {
        owner.renderStarted = true;
        owner.renderStartLatch.countDown();
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onProgress(long timestampMs, int sampleRate) {
    }
}
