/*
 * Runs the microphone read loop for SamiAsrEngine on a coroutine. Each read of up to bufferSize
 * bytes updates a smoothed volume level for the listener; once the engine state is STARTED, queued
 * chunks and then the new bytes go to writeScope in order, while before that the bytes are held in
 * a bounded pending queue guarded by engine.lock. The loop ends when the scope is cancelled,
 * engine.active turns false, a read returns -3 or any exception is thrown; the last two cases
 * record the error in the tracker's audioRecordStatus.
 */
package app.ui;

import android.media.AudioRecord;

import X._03KS;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$startReadLoop$1", fileName = "TakoASRSamiProcessor.kt", lines = {}, methodName = "invokeSuspend")
public final class ReadLoopSuspendLambda extends _0mlP implements Function2 {
    public Object scope;
    public final int bufferSize;
    public final SamiAsrEngine engine;

    // bufferSize sizes both the reusable read buffer and each read request.
    public ReadLoopSuspendLambda(int i, SamiAsrEngine samiAsrEngine, _03KS<? super ReadLoopSuspendLambda> continuation) {
        super(2, continuation);
        this.bufferSize = i;
        this.engine = samiAsrEngine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object p1, _03KS<?> p2) {
        // Each create makes a fresh instance and keeps the coroutine scope, which invokeSuspend
        // uses to test for cancellation.
        ReadLoopSuspendLambda readLoopSuspendLambda = new ReadLoopSuspendLambda(this.bufferSize, this.engine, (_03KS) p2);
        readLoopSuspendLambda.scope = p1;
        return (_03KS<Unit>) (_03KS) readLoopSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.startReadLoop$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineScope = (CoroutineContextHolder) this.scope;
        // One buffer is reused for every read, so bytes that must outlive the iteration are copied
        // out first.
        byte[] bArr = new byte[this.bufferSize];
        // Both checks run before every read, so clearing engine.active or cancelling the scope
        // stops the loop after the current read.
        while (CoroutineScopeFactory2.isActive(coroutineScope) && this.engine.active) {
            try {
                AudioRecord audioRecord = this.engine.audioRecord;
                if (audioRecord != null) {
                    int i = this.bufferSize;
                    // State 0 is AudioRecord.STATE_UNINITIALIZED; no read is attempted in that
                    // state.
                    if (audioRecord.getState() != 0) {
                        AudioRecord audioRecord2 = this.engine.audioRecord;
                        if (audioRecord2 == null) {
                            continue;
                        } else {
                            int i2 = TextUtils6.readAudioBytes(audioRecord2, bArr, i, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6hAzNCgpxTPnG1yOj407A+iBste337AgiC6/R", null));
                            // A positive count is the number of bytes read and can be less than
                            // bufferSize, so only the first i2 bytes are used below.
                            if (i2 > 0) {
                                // RMS level of the 16-bit little-endian samples, taking every other sample
                                float volume = 0.0f;
                                if (i2 >= 2) {
                                    long sumOfSquares = 0L;
                                    int sampleCount = 0;
                                    // The 4-byte step over two-byte samples takes samples 0, 2, 4
                                    // and so on. Example: i2 = 8 gives samples at offsets 0 and 4;
                                    // if they are 16384 and -16384, the sum of squares is
                                    // 536870912, the mean is 268435456, the root is 16384, and
                                    // 16384 / 32767 is about 0.5.
                                    for (int offset = 0; offset + 1 < i2; offset += 4) {
                                        // Little-endian decoding: the high byte at offset+1 is
                                        // shifted left, the low byte is masked so it does not
                                        // sign-extend, and the cast to short restores the sign.
                                        long sample = (short) (bArr[offset + 1] << 8 | bArr[offset] & 0xff);
                                        sumOfSquares += sample * sample;
                                        sampleCount++;
                                    }
                                    // Dividing by 32767 and then clamping keeps the level in 0..1,
                                    // even for samples of -32768.
                                    if (sampleCount != 0) {
                                        volume = Math.min(Math.max((float) (Math.sqrt((double) sumOfSquares / sampleCount) / 32767), 0.0f), 1.0f);
                                    }
                                }
                                // exponential smoothing of the reported level
                                float smoothedVolume = this.engine.smoothedVolume = volume * 0.2f + (1 - 0.2f) * this.engine.smoothedVolume;
                                // The listener gets the smoothed level, not the raw one: from a
                                // previous level of 0 and a raw 0.5, it receives 0.1, so the level
                                // rises over several reads instead of jumping.
                                SpeechEventListener speechEventListener = this.engine.listener;
                                if (speechEventListener != null) {
                                    speechEventListener.onVolumeChanged(smoothedVolume);
                                }
                                // Once STARTED, the backlog is flushed before the new read so the
                                // writer receives audio in capture order.
                                if (this.engine.state == AsrProcessorState.STARTED) {
                                    // Holding the lock while draining stops other holders of it
                                    // from changing the pending queue during the flush.
                                    synchronized (this.engine.lock) {
                                        while (!this.engine.pending.isEmpty()) {
                                            AudioChunk audioChunkRemoveFirst = this.engine.pending.removeFirst();
                                            // Each chunk gets its own write coroutine, covering
                                            // offset 0 to its length.
                                            CoroutineLauncher6.launch$default(this.engine.writeScope, null, null, new RecordWriteLambda(this.engine, audioChunkRemoveFirst.data, 0, audioChunkRemoveFirst.length, null), 3);
                                            this.engine.releaseBuffer(audioChunkRemoveFirst.data);
                                        }
                                    }
                                    // Copies exactly i2 bytes, because bArr is overwritten by the
                                    // next read.
                                    CoroutineLauncher6.launch$default(this.engine.writeScope, null, null, new RecordWriteLambda(this.engine, java.util.Arrays.copyOf(bArr, i2), 0, i2, null), 3);
                                } else {
                                    // keep at most 20 chunks until the recognizer has started
                                    synchronized (this.engine.lock) {
                                        // When the queue is full, the oldest chunk is dropped and
                                        // its buffer returned, so the newest audio is kept.
                                        if (this.engine.pending.size() >= 20) {
                                            AudioChunk audioChunkRemoveFirst2 = this.engine.pending.removeFirst();
                                            SamiAsrEngine samiAsrEngine = this.engine;
                                            byte[] bArr2 = audioChunkRemoveFirst2.data;
                                            samiAsrEngine.releaseBuffer(bArr2);
                                        }
                                        // A pooled buffer holds the copy, since bArr is reused by
                                        // the next read.
                                        byte[] bArrAcquireBuffer = this.engine.acquireBuffer(i2);
                                        System.arraycopy(bArr, 0, bArrAcquireBuffer, 0, i2);
                                        this.engine.pending.addLast(new AudioChunk(bArrAcquireBuffer, i2));
                                    }
                                }
                            } else if (i2 == -3) {
                                // A -3 read result is recorded as an invalid-operation error and
                                // stops the loop; zero and other negative results are simply
                                // followed by another read.
                                AudioRecordStatus audioRecordStatus = this.engine.getTracker().audioRecordStatus;
                                audioRecordStatus.errorCode = AudioRecordErrorCode.AUDIO_RECORD_INVALID_OPERATION_ERROR;
                                audioRecordStatus.errorMessage = "AudioRecord read error: invalid operation";
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from reading or dispatch ends the loop and is recorded as a loop
                // error, with an empty message when the exception has none.
                AudioRecordStatus audioRecordStatus = this.engine.getTracker().audioRecordStatus;
                String message = e.getMessage();
                audioRecordStatus.errorCode = AudioRecordErrorCode.AUDIO_RECORD_LOOP_ERROR;
                audioRecordStatus.errorMessage = message == null ? "" : message;
                break;
            }
        }
        // Returns Unit on every exit; the loop reports errors only through the tracker, not the
        // listener.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.startReadLoop$1");
        return unit;
    }
}
