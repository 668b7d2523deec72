/*
 * Captures PCM audio from an AudioRecord in 10 ms chunks on a high-priority loop and hands each
 * chunk to an AudioFrameListener with a running timestamp. The constructor sizes one reusable
 * direct buffer for 10 ms and starts a handler thread. run() drives readLoop until the volatile
 * running flag is cleared from another thread or a read yields -3, which also reports onError. A
 * silence-padding stage can delay the stream through a queue of copied buffers.
 */
package app.ui;

import android.media.AudioRecord;
import android.os.Process;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Deque;
import java.util.LinkedList;

public final class AudioRecordThread implements Runnable {

    public AudioFrameListener mListener;
    public final AudioRecord audioRecord;
    public final SafeHandlerThread handlerThread;
    /**
     * Holds sampleRate/100 frames at two bytes per sample per channel, and a read counts as a
     * frame only when it fills this capacity.
     */
    public final ByteBuffer readBuffer;
    public final int channelCount;
    public Deque<ByteBuffer> mQueue = new LinkedList<>();
    public final int sampleRate;
    public final int maxPadding;
    public int mPadded;
    public volatile boolean running = true;

    @Override
    public void run() {
        TraceLogger.begin("AudioRecordThread@910b.run");
        try {
            readLoop();
        } catch (Throwable t) {
            // Throwables that ExceptionFilter does not ignore propagate, and then the closing
            // trace call is not reached.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("AudioRecordThread@910b.run");
    }

    public void readLoop() {
        // -19 is the Android urgent-audio thread priority.
        Process.setThreadPriority(-19);
        // The timestamp starts at the current time in microseconds, then moves by a fixed step for
        // each full buffer, not by the clock.
        long ptsUs = TimeUtils.nativeNanoTime() / 1000L;

        while (running) {
            ByteBuffer buffer;
            int result;
            try {
                AudioRecord audio = this.audioRecord;
                buffer = readBuffer;
                result = ApiCallHooks.readAudioBuffer(audio, buffer, buffer.capacity(), new EncodedText("dzBzEhEpEd7IWV43QAGQdGXVEhh91R8v3lLlByLUqUHO8bgQ2IoP7YOzy5biOzRt8Zqq0JjmlBRaMA==", null));
            } catch (Throwable t) {
                // Any throwable from the read is mapped to -3 (invalid operation), so it ends the
                // loop the same way.
                result = -3;
            }
            // A short or negative read is only logged, and only -3 stops the loop and calls
            // onError.
            if (result == readBuffer.capacity()) {
                AudioFrameListener listener = mListener;
                Deque<ByteBuffer> queue = mQueue;
                if (maxPadding > 0 && (queue != null)) {
                    // Delays the stream by queueing up to maxPadding silent buffers ahead of the captured data
                    buffer = readBuffer;
                    ByteBuffer currentData = ByteBuffer.allocate(buffer.capacity());
                    ((Buffer) buffer).rewind();
                    currentData.put(buffer);
                    ((Buffer) buffer).rewind();
                    ((Buffer) currentData).flip();
                    // Post-increment: each of the first maxPadding reads pushes one silent buffer
                    // to the front, so with maxPadding 2 the output is silence, silence, read 1,
                    // read 2, which keeps the audio two buffers late.
                    if (mPadded++ < maxPadding) {
                        ByteBuffer paddingData = ByteBuffer.allocate(readBuffer.capacity());
                        while (paddingData.hasRemaining()) {
                            paddingData.put((byte) 0);
                        }
                        ((Buffer) paddingData).flip();
                        queue.addFirst(paddingData);
                    }
                    queue.addLast(currentData);
                    buffer = readBuffer;
                    ((Buffer) buffer).rewind();
                    buffer.put(queue.poll());
                }
                if (listener != null) {
                    buffer = readBuffer;
                    // For example, at 48000 Hz the listener gets 480 samples per channel, the
                    // 48000 rate, the channel count and the timestamp.
                    int size = sampleRate;
                    listener.onFrame(buffer, size / 100, size, channelCount, ptsUs);
                }
                // Each delivered chunk holds sampleRate/100 frames, which is 10 ms, so the step is
                // 10000 microseconds.
                ptsUs += 10000L;
            } else {
                AVLog.e("AudioRecordThread", "AudioRecord.read failed: " + result);
                if (result == -3) {
                    running = false;
                    AVLog.e("AudioRecordThread", "AudioRecord read error, invalid operation");
                    AudioFrameListener listener = mListener;
                    if (listener != null) {
                        listener.onError(new Exception("AudioRecord read error, invalid operation"));
                    }
                }
                if (AVLog.enableLogToIODevice2() && audioRecord != null) {
                    String msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AudioRecord read error (").append(result).append(") stat "));
                    try {
                        int state = audioRecord.getState();
                        msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(msg).append(state));
                    } catch (Throwable e) {
                        msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(msg).append("unknown"));
                    }
                    AVLog.logToIODevice2(4, "AudioRecordThread", msg, null, 49, 10000);
                }
            }
        }
    }

    public AudioRecordThread(final AudioRecord audioRecord) {
        this.maxPadding = 0;
        this.channelCount = audioRecord.getChannelCount();
        this.sampleRate = audioRecord.getSampleRate();
        // For example, 48000 Hz stereo gives 2 * 2 * 480 = 1920 bytes.
        readBuffer = ByteBuffer.allocateDirect(this.channelCount * 2 * (sampleRate / 100));
        // A direct buffer with no accessible backing array is logged and rejected with
        // IllegalStateException.
        if (!readBuffer.hasArray()) {
            String msg = "ByteBuffer does not have backing array.";
            AVLog.logKibana(6, "AudioRecordThread", msg, null);
            throw new IllegalStateException(msg);
        }
        AVLog.d("AudioRecordThread", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("byteBuffer.capacity: ").append(readBuffer.capacity()).append(" mScreenAudioCaptureDelayMicPackage :").append(0)));
        this.audioRecord = audioRecord;
        // The handler thread starts here, but readLoop runs on whatever thread calls run().
        this.handlerThread = HandlerThreadFactory.create(0, "AudioRecordJavaThread");
        this.handlerThread.start();
    }
}
