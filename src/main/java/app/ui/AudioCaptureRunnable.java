/*
 * Performs one capture step per run. It reads a buffer from the TEAudioRecord, wraps it as a
 * VEAudioSample, stamps it with a time in microseconds, hands it to the record's callback and then
 * reposts itself on the record's handler, so the loop continues until a read fails or an exception
 * escapes. When the platform supports it, the time comes from AudioRecord.getTimestamp. Otherwise
 * it is extrapolated from the current clock. The tracker's frameCount is the state shared between
 * steps.
 */
package app.ui;

import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.os.Build;
import android.util.Pair;

import com.ss.android.vesdk.audio.TEAudioRecord;
import com.ss.android.vesdk.audio.VEAudioSample;

public final class AudioCaptureRunnable implements java.lang.Runnable {
    /**
     * All buffers, settings, callback and handler are read from this record on each step.
     */
    public final TEAudioRecord record;

    public AudioCaptureRunnable(TEAudioRecord record) {
        this.record = record;
    }

    public final void captureAndDispatch() {
        VEAudioSample audioSample = null;
        // Data store 0 reads into a fresh byte array; any other value reads into the record's own
        // ByteBuffer.
        int dataStore = this.record.mAudioCaptureSettings.getDataStore();
        int readSize;
        if (dataStore == 0) {
            byte[] audioData = new byte[this.record.mBufferSizeInBytes];
            readSize = this.record.read(audioData);
            if (readSize > 0) {
                audioSample = VEAudioSample.createByteArrayAudioSample(audioData, this.record.mBufferSizeInBytes);
            }
            // A negative read returns before the repost at the end, which stops the loop. A zero
            // read makes no sample but still reposts.
            if (readSize < 0) {
                return;
            }
        } else {
            readSize = this.record.read();

            if (readSize > 0) {
                audioSample = VEAudioSample.createByteBufferAudioSample(this.record.mByteBuffer, this.record.mBufferSizeInBytes);
            }
            if (readSize < 0) return;
        }

        if (this.record.mAudioCallback != null) {
            if (audioSample != null) {
                AudioTimestampTracker audioTimestampStrategy = this.record.mTimestampStrategy;
                if (audioTimestampStrategy != null) {
                    AudioRecord audioRecord = this.record.mAudioRecord;
                    // Integer division turns bytes into frames, for example 4096 bytes with 4-byte
                    // frames gives 1024 frames.
                    long frames = readSize / this.record.mSampleSize;
                    double sampleNanoTime = this.record.mSampleNanoTimePerSecond;
                    String tag = AudioTimestampTracker.TAG;
                    long refFrameCount;
                    long refTimestamp;
                    resolve:
                    {
                        // AudioRecord.getTimestamp exists only from API level 24.
                        if (Build.VERSION.SDK_INT >= 24) {
                            AudioTimestamp sysTimestamp = new AudioTimestamp();
                            // -2 is the status that gets logged if getTimestamp throws before it
                            // returns a value.
                            int status = -2;
                            query:
                            {
                                try {
                                    // Timebase 0 is TIMEBASE_MONOTONIC, matching System.nanoTime,
                                    // and status 0 means success.
                                    status = audioRecord.getTimestamp(sysTimestamp, 0);
                                    if (status != 0) {
                                        break query;
                                    }
                                } catch (Exception e) {
                                    break query;
                                }
                                LogHelper.info(tag,
                                        "getSysTimestamp:" + sysTimestamp.nanoTime + ", pos: " + sysTimestamp.framePosition
                                        + ", sys: " + System.nanoTime() + ", diff: "
                                        + (System.nanoTime() - sysTimestamp.nanoTime));
                                // The reference point is a frame position paired with the system
                                // nanosecond time at which that frame was handled.
                                Pair<Long, Long> framePositionAndNanoTs = new Pair<>(sysTimestamp.framePosition, sysTimestamp.nanoTime);
                                refFrameCount = framePositionAndNanoTs.first;
                                refTimestamp = framePositionAndNanoTs.second;
                                break resolve;
                            }
                            LogHelper.warn(tag, "getSysTimestamp failed with status: " + status);
                        }
                        // No system timestamp: extrapolate from the frames counted so far
                        refFrameCount = audioTimestampStrategy.frameCount + frames;
                        refTimestamp = System.nanoTime();
                    }
                    // sampleNanoTime works as nanoseconds per frame. With the system reference,
                    // frameCount 48000, framePosition 49024 and about 20833 ns per frame (48 kHz),
                    // the result is the reference time minus about 21.3 ms, which is the start of
                    // this buffer. In the fallback the difference is -frames, so the result is now
                    // minus this buffer's duration.
                    long timestamp = (long) ((audioTimestampStrategy.frameCount - refFrameCount) * sampleNanoTime) + refTimestamp - 0L;
                    LogHelper.info(tag,
                            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("refTimestamp:").append(refTimestamp)
                            .append(", mTotalFrameCount: ").append(audioTimestampStrategy.frameCount).append(", refFrameCount: ")
                            .append(refFrameCount).append(",timestamp: ").append(timestamp).append(", delta: ")
                            .append(timestamp - System.nanoTime()).append(", device latency: ").append(0L)));
                    // The count is advanced only after the timestamp is computed, so the timestamp
                    // marks this buffer's first frame and the next buffer starts where this one
                    // ends.
                    audioTimestampStrategy.frameCount += frames;
                    // Nanoseconds are divided by 1000, so samples carry microseconds.
                    audioSample.setTimeStamp(timestamp / 1000L);
                }

                this.record.mAudioCallback.onReceive(audioSample);
            }
        }

        // Reposting makes this runnable run again on the record's handler, continuing capture.
        ViewUtils5.postRunnable(this.record.mHandler, this);
    }

    @Override
    public void run() {
        TraceLogger.begin("TEAudioRecord@604e.start$1");

        try {
            this.captureAndDispatch();
        } catch (Throwable th) {
            // Recoverable throwables are swallowed, but the repost has then been skipped, so
            // capture stops. Other throwables propagate and skip TraceLogger.end.
            if (!ExceptionFilter.isRecoverable(th)) throw th;
        }

        TraceLogger.end("TEAudioRecord@604e.start$1");
    }
}
