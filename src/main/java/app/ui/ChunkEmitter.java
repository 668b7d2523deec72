/*
 * Pushes the bytes of a chunked input stream to one observer, chunk by chunk, and records one
 * timing entry per chunk into a shared timing buffer. Subscribing marks the stream as started and
 * reads with blocking fills until a negative size signals the end. On a normal or failed end after
 * reading, it notifies the chunk tracker service and closes the stream's source.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.INetworkChunk;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

public final class ChunkEmitter implements ChunkObservable<byte[]> {
    public final ChunkedInputStream stream;
    public final ChunkBuffer timings;

    public ChunkEmitter(ChunkedInputStream inputStream, ChunkBuffer timingBuffer) {
        this.stream = inputStream;
        this.timings = timingBuffer;
    }

    @Override
    public void subscribe(ChunkObserver<byte[]> observer) {
        stream.checkOpen();
        // Only a stream in state 0 is read; any other state completes the observer at once,
        // without tracker calls or closing the source.
        if (stream.state != 0) {
            observer.onComplete();
            return;
        }
        stream.state = 1;
        long callStartTime = System.currentTimeMillis();

        try {
            INetworkChunk chunkTracker = PluggableExtentionKt.pluggableSpi(INetworkChunk.class);
            if (chunkTracker != null) {
                chunkTracker.onChunkReadStart();
            }

            // Starts at -1 because it is incremented before the end check, so the first chunk is
            // numbered 0 in retryCount.
            int chunkIndex = -1;
            int totalDownloadTime = 0;

            while (true) {
                int chunkSize = stream.fillBufferBlocking();
                chunkIndex++;

                if (chunkSize < 0) {
                    // onComplete runs inside the try, so an exception it throws is also passed to
                    // onFailed.
                    observer.onComplete();
                    break;
                }

                byte[] chunkData = new byte[chunkSize];
                // Copies the chunk out of the stream's reusable buffer so the observer gets its
                // own array.
                System.arraycopy(stream.chunkBuffer, stream.readPos, chunkData, 0, chunkSize);

                long chunkEndTime = System.currentTimeMillis();
                long chunkStartTime = stream.lastReadTime;
                int downloadTime = stream.readCostMs;

                SearchLoadTiming timing = new SearchLoadTiming(
                        downloadTime, callStartTime, chunkStartTime, chunkSize, chunkEndTime
                );
                timing.retryCount = chunkIndex;

                synchronized (timings) {
                    timings.entries.add(timing);
                }

                observer.onNext(chunkData);

                // The read position advances only after onNext returns, so if the observer throws,
                // it stays at the start of that chunk.
                stream.readPos += chunkSize;
                // Running total of time from each chunk's timestamp to after delivery: with 5 ms
                // for the first chunk and 3 ms for the second, the second entry's state is 8.
                totalDownloadTime += (int)(System.currentTimeMillis() - chunkEndTime);
                timing.state = totalDownloadTime;
                timing.lastEndTime = System.currentTimeMillis();
            }
        } catch (Throwable error) {
            try {
                observer.onFailed(error);
            } finally {
                INetworkChunk tracker = PluggableExtentionKt.pluggableSpi(INetworkChunk.class);
                if (tracker != null) {
                    tracker.onChunkReadEnd();
                }
                try {
                    StreamCloser.closeQuietly(stream.source);
                } catch (Throwable t) {
                    // Ignore close errors
                }
            }
            return;
        }
        INetworkChunk tracker = PluggableExtentionKt.pluggableSpi(INetworkChunk.class);
        if (tracker != null) {
            tracker.onChunkReadEnd();
        }
        try {
            StreamCloser.closeQuietly(stream.source);
        } catch (Throwable t) {
            // Ignore close errors
        }
    }
}
