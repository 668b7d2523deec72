/*
 * Runnable that has the chunk source parse and deliver one indexed chunk to an observer, wrapped
 * in trace begin and end markers.
 */
package app.ui;

public final class OnNextTask implements Runnable {
    public final ChunkSource converter;
    public final int index;
    public final byte[] chunk;
    public final ChunkObserver<Object> observer;

    public OnNextTask(ChunkSource chunkSource, int index, byte[] chunk, ChunkObserver<Object> chunkObserver) {
        this.converter = chunkSource;
        this.index = index;
        this.chunk = chunk;
        this.observer = chunkObserver;
    }

    @Override
    public void run() {
        TraceLogger.begin("ParallelChunkGsonResponseBodyConverter@3768.mapParallelWithPrefer$1$call$1$onNext$2");
        try {
            this.converter.parseAndDeliver(this.index, this.chunk, this.observer);
        } catch (Throwable th) {
            // Errors the filter treats as ignorable are swallowed; others are rethrown, and then
            // the end marker is not recorded since it follows the try.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ParallelChunkGsonResponseBodyConverter@3768.mapParallelWithPrefer$1$call$1$onNext$2");
    }
}
