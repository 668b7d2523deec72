/*
 * Consumer thread that feeds PCM slots from an AudioRingBuffer into the SDK and reports results
 * through a BufferWriter. consume initializes the SDK once and then loops. Under the ring's lock
 * it waits for the slot at readIndex to fill, hands that buffer to onPCMData outside the lock, and
 * then, under the lock again, rewinds the buffer, clears its flag and advances readIndex. The SDK
 * calls back onSdkResult, which pairs the result title with the timestamp of the slot in progress.
 * When the loop ends, the SDK is released and the writer dropped.
 */
package app.ui;

import com.bytedance.android.livesdk.game.multidevicesdk.sonava.GameSonavaSdk;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import tracing.threads.TraceHandlerThread;

public final class GameAudioConsumeThread extends TraceHandlerThread implements ResultCallback34 {
    public GameSonavaSdk sdk;
    public final int sampleRate;
    public final int channelCount;
    public final String appKey;
    /**
     * Stops consume from creating a second SDK instance if it is entered again.
     */
    public boolean sdkInitialized;
    public boolean running;
    /**
     * Non-null only while a slot is inside onPCMData, so a result delivered during that call can
     * carry the slot's timestamp.
     */
    public AudioItem currentItem;
    public final AudioRingBuffer ringBuffer;
    public BufferWriter writer;

    public GameAudioConsumeThread(AudioRingBuffer ringBuffer, String appKey, int sampleRate, int channelCount, BufferWriter bufferWriter) {
        super("Game-live-audio-infer", 10);
        this.ringBuffer = ringBuffer;
        this.appKey = appKey;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.writer = bufferWriter;
        this.running = true;
    }

    @Override
    public void onSdkResult(MatchResult6 result) {
        AudioItem audioItem = this.currentItem;
        // A result that arrives outside onPCMData finds currentItem null and is written with a
        // null timestamp.
        AudioMessage audioMessage = new AudioMessage(audioItem != null ? Long.valueOf(audioItem.timestamp) : null, result.title);
        BufferWriter bufferWriter = this.writer;
        if (bufferWriter != null) {
            bufferWriter.write(audioMessage);
        }
    }

    public void consume() {
        // Each setup step is logged to the writer when one is present: the init result code, then
        // the sample rate and channel count.
        if (!this.sdkInitialized) {
            GameSonavaSdk gameSonavaSdk = new GameSonavaSdk(this.appKey, this);
            int initResult = gameSonavaSdk.initSdk();
            BufferWriter bufferWriter = this.writer;
            if (bufferWriter != null) {
                bufferWriter.writeValue(initResult, "sdk_init");
            }
            gameSonavaSdk.initFormat(this.sampleRate, this.channelCount);
            BufferWriter bufferWriter2 = this.writer;
            if (bufferWriter2 != null) {
                bufferWriter2.writeValue(this.sampleRate, "audio_sample_rate");
            }
            BufferWriter bufferWriter3 = this.writer;
            if (bufferWriter3 != null) {
                bufferWriter3.writeValue(this.channelCount, "audio_channel");
            }
            this.sdk = gameSonavaSdk;
            this.sdkInitialized = true;
        }
        // The loop runs while running is true; it is set true in the constructor.
        while (this.running) {
            AudioRingBuffer audioRingBuffer = this.ringBuffer;
            AudioItem takenItem = null;
            // Wait until the producer has filled the slot at the read index
            try {
                audioRingBuffer.lock.lockInterruptibly();
                // A while loop rechecks the flag after each wake, so a spurious wakeup never hands
                // out a slot that is still unfilled.
                while (!audioRingBuffer.filled[audioRingBuffer.readIndex]) {
                    audioRingBuffer.notEmpty.await();
                }
                // Only the reference is taken under the lock; the slot stays marked filled, so the
                // producer cannot reuse it while the SDK reads it.
                takenItem = audioRingBuffer.items[audioRingBuffer.readIndex];
            } catch (Exception e) {
            } finally {
                // unlock is wrapped because it throws IllegalMonitorStateException when
                // lockInterruptibly failed before the lock was held.
                try {
                    audioRingBuffer.lock.unlock();
                } catch (Exception e) {
                }
            }
            // takenItem stays null only when waiting threw; nothing goes to the SDK on that pass,
            // but the block below still clears and advances the slot at readIndex.
            if (takenItem != null) {
                ByteBuffer byteBuffer = takenItem.byteBuffer;
                // A slot without a buffer returns from consume at once, skipping the releaseSdk
                // step at the end.
                if (byteBuffer == null) {
                    return;
                }
                this.currentItem = takenItem;
                GameSonavaSdk gameSonavaSdk2 = this.sdk;
                if (gameSonavaSdk2 != null) {
                    // The full capacity is passed as the length, which matches the producer
                    // publishing only completely filled slots. This call runs outside the lock so
                    // the producer can fill other slots meanwhile.
                    gameSonavaSdk2.onPCMData(byteBuffer, byteBuffer.capacity(), takenItem.frameIndex);
                }
                this.currentItem = null;
            }
            // Hand the slot at the read index back to the producer
            try {
                audioRingBuffer.lock.lockInterruptibly();
                // Rewinding to position 0 lets the producer's next put start at the beginning of
                // the slot.
                ByteBuffer readBuffer = audioRingBuffer.items[audioRingBuffer.readIndex].byteBuffer;
                if (readBuffer != null) {
                    ((Buffer) readBuffer).position(0);
                }
                audioRingBuffer.filled[audioRingBuffer.readIndex] = false;
                // Example: with capacity 4, readIndex 3 wraps to 0.
                audioRingBuffer.readIndex = (audioRingBuffer.readIndex + 1) % audioRingBuffer.capacity;
            } catch (Exception e) {
            } finally {
                try {
                    audioRingBuffer.lock.unlock();
                } catch (Exception e) {
                }
            }
        }
        // Cleanup runs only when the loop ends normally, not on the early return above.
        GameSonavaSdk gameSonavaSdk3 = this.sdk;
        if (gameSonavaSdk3 != null) {
            gameSonavaSdk3.releaseSdk();
        }
        this.sdk = null;
        // Dropping the writer makes any later onSdkResult call write nothing.
        this.writer = null;
    }

    @Override
    public void run() {
        TraceLogger.begin("GameAudioObserver$GameAudioConsumeThread@c162.run");
        try {
            consume();
        } catch (Throwable t) {
            // Ignorable throwables end the thread quietly; others are rethrown, and then
            // TraceLogger.end is not reached.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("GameAudioObserver$GameAudioConsumeThread@c162.run");
    }
}
