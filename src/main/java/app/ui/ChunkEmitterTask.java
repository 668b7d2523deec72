/*
 * Runs the chunked read loop as a no-argument function returning null. It pushes each copied chunk
 * to the observer and adds one timing entry per chunk to the shared buffer under the buffer's
 * lock. Completion, failure, tracker end and source close are all settled inside this one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.INetworkChunk;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import kotlin.jvm.functions.Function0;

public final class ChunkEmitterTask implements Function0<Object> {
    public final ChunkedInputStream session;
    public final ChunkObserver observer;
    public final ChunkBuffer buffer;

    public ChunkEmitterTask(ChunkedInputStream session, ChunkedBodyObserver observer, ChunkBuffer buffer) {
        this.session = session;
        this.observer = observer;
        this.buffer = buffer;
    }

    @Override
    public Object invoke() {
        ChunkedInputStream session = this.session;
        ChunkObserver observer = this.observer;
        ChunkBuffer buffer = this.buffer;

        try {
            session.checkOpen();
            // A stream already past state 0 skips the loop but still reaches onComplete, and the
            // finally block still signals tracker end and closes the source.
            if (session.state == 0) {
                session.state = 1;
                long startTime = System.currentTimeMillis();
                INetworkChunk monitor =  PluggableExtentionKt.pluggableSpi(INetworkChunk.class);
                if (monitor != null) {
                    monitor.onChunkReadStart();
                }
                // Incremented before the end check, so the first chunk gets retryCount 0.
                int chunkIndex = -1;
                int accumulatedTime = 0;
                while (true) {
                    int bytesRead = session.fillBufferBlocking();
                    chunkIndex++;
                    if (bytesRead < 0) {
                        break;
                    }
                    byte[] chunk = new byte[bytesRead];
                    System.arraycopy(session.chunkBuffer, session.readPos, chunk, 0, bytesRead);
                    long readTime = System.currentTimeMillis();
                    long chunkRequestTime = session.lastReadTime;
                    int chunkSize = session.readCostMs;
                    SearchLoadTiming timing = new SearchLoadTiming(chunkSize, startTime, chunkRequestTime, bytesRead, readTime);
                    timing.retryCount = chunkIndex;
                    synchronized (buffer) {
                        buffer.entries.add(timing);
                    }
                    observer.onNext(chunk);
                    // Time spent in onNext for this chunk is added to the running total stored in
                    // the entry's state.
                    int timeSpent = (int)(System.currentTimeMillis() - readTime);
                    accumulatedTime += timeSpent;
                    // Advanced only after onNext returns, so a throwing observer leaves the
                    // position at this chunk's start.
                    session.readPos += bytesRead; // Consume the data
                    timing.state = accumulatedTime;
                    timing.lastEndTime = System.currentTimeMillis();
                }
            }
            // Reached after the negative-size break or the skipped loop; if onComplete throws, the
            // catch passes that error to onFailed.
            observer.onComplete();
        } catch (Throwable th) {
            observer.onFailed(th);
        } finally {
            // Runs on success and failure alike, so the tracker end and the source close happen
            // once per invoke.
            INetworkChunk monitor2 = PluggableExtentionKt.pluggableSpi(INetworkChunk.class);
            if (monitor2 != null) {
                monitor2.onChunkReadEnd();
            }
            try {
                // Close the source quietly
                StreamCloser.closeQuietly(session.source);
            } catch (Throwable ignore) {}
        }
        return null;
    }
}
