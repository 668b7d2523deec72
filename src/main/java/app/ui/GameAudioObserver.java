/*
 * Producer side of the audio pipeline. It receives audio frames, copies them into free ring-buffer
 * slots, and publishes full slots to a GameAudioConsumeThread. The first non-null frame sets the
 * slot size and creates the ring and consumer thread. Frames are copied into the slot held in
 * currentBuffer; when it fills, it is stamped with bufferIndex and the time, flagged filled, and
 * the consumer is signalled. When no free slot is available, frames are only counted, and copying
 * resumes after they add up to one slot's worth of bytes.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.GameAudioInferConfigSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class GameAudioObserver implements AudioFrameListener {
    private static final String TAG = "Sonava#GameAudioObserver";
    public final BufferWriter writer;
    public final String tag;
    public AudioRingBuffer ringBuffer;
    public GameAudioConsumeThread consumerThread;

    public AudioItem currentBuffer;

    public final boolean debugLogging;

    /**
     * frameCount counts skipped runs of one slot's worth of bytes; bufferIndex numbers published
     * slots and also advances for each skipped run.
     */
    public int frameCount = 0;
    public double bufferIndex = 0.0d;
    public boolean started = false;
    /**
     * Example: 48000 Hz with 2 channels gives 48000 * 2 * 2 = 192000 bytes per slot.
     */
    public int bytesPerBuffer;
    public int accumulatedBytes = 0;

    public GameAudioObserver(String str, GameAudioBufferWriter bufferWriter) {
        this.tag = str;
        this.writer = bufferWriter;
        // Debug logging is on only when the host app context reports offline.
        this.debugLogging = ((IHostAppContext) ServiceLocator26.get(IHostAppContext.class)).isOffline();
    }

    @Override
    public void onError(Exception exc) {
    }

    /**
     * Read once when the class loads; it fixes the number of ring slots for every observer.
     */
    public static final int MAX_CACHE_NUM = GameAudioInferConfigSetting.INSTANCE.getConfig().ringBufferMaxCacheNum;

    @Override
    public void onAudioFrame(ByteBuffer byteBuffer, int samplesPerChannel, int sampleRate, int channelCount, long timestamp) {
        // Null frames are ignored entirely and do not count toward skipped bytes.
        if (byteBuffer != null) {
            // Format comes from the first frame only; later frames with another rate or channel
            // count still fill slots sized from it.
            if (!this.started) {
                this.bytesPerBuffer = sampleRate * channelCount * 2;
                AudioRingBuffer audioRingBuffer = new AudioRingBuffer(MAX_CACHE_NUM, this.bytesPerBuffer);
                GameAudioConsumeThread gameAudioConsumeThread = new GameAudioConsumeThread(audioRingBuffer, this.tag, sampleRate, channelCount, this.writer);
                gameAudioConsumeThread.start();
                this.consumerThread = gameAudioConsumeThread;
                this.ringBuffer = audioRingBuffer;
                if (this.debugLogging) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("sample_rate  = ");
                    sb.append(sampleRate);
                    sb.append(",channel=");
                    sb.append(channelCount);
                    sb.append(",samples_per_channel= ");
                    sb.append(samplesPerChannel);
                    Logger26.debug(TAG, sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("buffer capacity  = ");
                    sb2.append(byteBuffer.capacity());
                    Logger26.debug(TAG, sb2.toString());
                }
                this.started = true;
            }
            // Take the slot at the write index if the consumer has freed it
            if (this.currentBuffer == null && this.ringBuffer != null) {
                AudioRingBuffer audioRingBuffer = this.ringBuffer;
                AudioItem freeItem = null;
                try {
                    audioRingBuffer.lock.lockInterruptibly();
                    // If the consumer has not yet freed this slot, currentBuffer stays null and
                    // the frame falls through to the skip counting below.
                    if (!audioRingBuffer.filled[audioRingBuffer.writeIndex]) {
                        freeItem = audioRingBuffer.items[audioRingBuffer.writeIndex];
                    }
                } catch (Exception e) {
                } finally {
                    try {
                        audioRingBuffer.lock.unlock();
                    } catch (Exception e) {
                    }
                }
                this.currentBuffer = freeItem;
            }
            ByteBuffer slotBuffer;
            // Copying happens only when no skip run is in progress, so after a dropped frame the
            // stream resumes only once accumulatedBytes resets on a slot-sized boundary.
            if (this.currentBuffer != null && (slotBuffer = this.currentBuffer.byteBuffer) != null && this.accumulatedBytes == 0) {
                ((Buffer) byteBuffer).position(0);
                // The caller's buffer is rewound; the duplicate shares its bytes but has its own
                // limit, so trimming it leaves the caller's limit unchanged.
                ByteBuffer frameBuffer = byteBuffer.duplicate();
                // The part of a frame beyond the slot's free space is dropped. Example: with 1000
                // bytes free and a 1920-byte frame, 1000 are copied and 920 are lost.
                if (frameBuffer.remaining() > slotBuffer.remaining()) {
                    ((Buffer) frameBuffer).limit(slotBuffer.remaining());
                }
                slotBuffer.put(frameBuffer);
                // Only the position is ever reset, so the limit stays at capacity and the slot
                // counts as full once capacity bytes are written.
                if (slotBuffer.position() == slotBuffer.limit()) {
                    int capacity = slotBuffer.capacity();
                    if (this.currentBuffer != null) {
                        AudioItem audioItem = this.currentBuffer;
                        audioItem.frameIndex = this.bufferIndex;
                        // The timestamp is wall-clock time when the slot completes, not the frame
                        // timestamp argument.
                        audioItem.timestamp = System.currentTimeMillis();
                        this.currentBuffer = null;
                    }
                    // Publish the full slot to the consumer thread
                    if (this.ringBuffer != null) {
                        AudioRingBuffer audioRingBuffer2 = this.ringBuffer;
                        try {
                            audioRingBuffer2.lock.lockInterruptibly();
                            ByteBuffer publishedBuffer = audioRingBuffer2.items[audioRingBuffer2.writeIndex].byteBuffer;
                            if (publishedBuffer != null) {
                                ((Buffer) publishedBuffer).position(0);
                            }
                            // Flagging, advancing and signalling happen under one hold of the
                            // lock, so the consumer waiting on notEmpty sees a consistent slot and
                            // index.
                            audioRingBuffer2.filled[audioRingBuffer2.writeIndex] = true;
                            audioRingBuffer2.writeIndex = (audioRingBuffer2.writeIndex + 1) % audioRingBuffer2.capacity;
                            audioRingBuffer2.notEmpty.signal();
                        } catch (Exception e) {
                        } finally {
                            try {
                                audioRingBuffer2.lock.unlock();
                            } catch (Exception e2) {
                            }
                        }
                    }
                    if (this.debugLogging) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("capacity  = ");
                        sb3.append(capacity);
                        sb3.append(",time=");
                        sb3.append(this.bufferIndex);
                        Logger26.debug(TAG, sb3.toString());
                    }
                    this.bufferIndex += 1.0d;
                    return;
                }
                return;
            }
            // Skipped frames count their full capacity. Example: with 1920-byte frames and 192000
            // bytes per slot, 100 skipped frames advance bufferIndex by one.
            this.accumulatedBytes += byteBuffer.capacity();
            if (this.accumulatedBytes >= this.bytesPerBuffer) {
                this.accumulatedBytes = 0;
                this.bufferIndex += 1.0d;
                this.frameCount++;
            }
        }
    }
}
