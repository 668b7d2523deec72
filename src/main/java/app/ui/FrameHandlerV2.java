/*
 * Relays captured frames from a FrameSink2 source to a FrameCallback6, gating requests with the
 * capturing and stopped flags. catchNextFrames arms a capture by stamping lastCaptureTime and
 * setting frameState.state to 1. onCatchByteBuffer or onError then clears capturing, so the next
 * request can proceed. stop blocks new requests but does not filter incoming buffers.
 */
package app.ui;

import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameHandlerV2 implements FrameSink2 {

    public final FrameCallback6 callback;

    public final AtomicBoolean capturing = new AtomicBoolean(false);

    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public final FrameState frameState = new FrameState();
    public volatile long lastCaptureTime = System.currentTimeMillis();
    /**
     * Not assigned in this class, so it stays 0 unless set from outside.
     */
    public volatile int format;

    public FrameHandlerV2(CaptureHost host) {
        this.callback = host;
    }

    @Override
    public final void onComplete() {
        Map<String, Object> map = FrameDefaults.values;
    }

    @Override
    public final void onFrameUpdate(boolean isLeft, CropRequest crop) {
        Map<String, Object> map = FrameDefaults.values;
    }

    @Override
    public final void onError(int errorCode, String msg) {
        capturing.set(false);
        Map<String, Object> map = FrameDefaults.values;
        callback.onCaptureFailed();
    }

    @Override
    public final void onCatchByteBuffer(int width, int height, ByteBuffer data) {
        Map<String, Object> map = FrameDefaults.values;
        long now = System.currentTimeMillis();
        capturing.set(false);

        if (data == null) {
            Logger26.warn("GameFrameHandlerV2", "onCatchByteBuffer. buffer is null");
            callback.onCaptureFailed();
        } else if (width != 0 && height != 0) {
            // beginTime is when catchNextFrames armed the capture and endTime is arrival; for
            // example, armed at 1000 ms and delivered at 1033 ms gives a 33 ms window.
            callback.onFrame(lastCaptureTime, now, data, width, height, format, false);
        } else {
            Logger26.warn("GameFrameHandlerV2", "onCatchByteBuffer. size is 0");
            callback.onCaptureFailed();
        }
    }

    public final void stop(LiveStreamBase stream) {
        capturing.set(false);
        stopped.set(true);

        Bundle options = new Bundle();
        options.putInt("mode", 2);
        options.putInt("scene", 2);
    }

    /**
     * Returns early while stopped or while a capture is pending, so an outstanding request is not
     * re-armed.
     */
    public final void catchNextFrames() {
        if (stopped.get()) return;
        if (capturing.get()) return;
        capturing.set(true);
        lastCaptureTime = System.currentTimeMillis();
        Logger26.info("GameFrameHandlerV2", "catchNextFrames");
        frameState.state = 1;
    }
}
