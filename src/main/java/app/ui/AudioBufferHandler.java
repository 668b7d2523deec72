/*
 * Batches recorded audio for LiveAsrHostWidget: while the widget is recording, each ByteBuffer
 * frame is appended to audioBuffer under audioLock, and once more than audioProcessInterval
 * milliseconds have passed since lastAudioProcessTime, the accumulated bytes are copied out and
 * passed to processAudio.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.asr.LiveAsrHostWidget;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.Unit;

public final class AudioBufferHandler extends LambdaBase implements FiveArgCallback {
    public final LiveAsrHostWidget widget;

    @Override
    public final Object invoke(Object bufferArg, Object lengthArg, Object timeArg, Object extraArg, Object ptsArg) {
        Buffer buffer = (Buffer) bufferArg;
        ((Number) lengthArg).intValue();
        ((Number) timeArg).intValue();
        ((Number) extraArg).intValue();
        ((Number) ptsArg).longValue();
        byte[] pendingAudio = null;
        if ((buffer instanceof ByteBuffer)) {
            ByteBuffer byteBuffer = (ByteBuffer) buffer;
            if (!(byteBuffer == null || !widget.isRecording)) {
                long currentTimeMillis = System.currentTimeMillis();
                // The comparison is strict: with an interval of 500 and the last flush at 1000, a
                // frame at 1500 only appends, while a frame at 1600 flushes.
                if (currentTimeMillis - widget.lastAudioProcessTime > widget.asrConfig
                        .audioProcessInterval) {
                    synchronized (widget.audioLock) {
                        if (widget.audioBuffer.size() > 0) {
                            pendingAudio = widget.audioBuffer.toByteArray();
                        }
                        // The new frame is appended after the reset, so it opens the next batch
                        // instead of joining the one being flushed.
                        widget.audioBuffer.reset();
                        widget.appendAudio(byteBuffer);
                    }
                    if (pendingAudio != null) {
                        // Called after leaving the lock, so appends from elsewhere wait only for
                        // the copy and reset, not for processing.
                        widget.processAudio(pendingAudio);
                    }
                    widget.lastAudioProcessTime = currentTimeMillis;
                } else {
                    synchronized (widget.audioLock) {
                        widget.appendAudio(byteBuffer);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AudioBufferHandler(LiveAsrHostWidget widget) {
        super(5);
        this.widget = widget;
    }
}
