/*
 * Holds the paused state of LayeredDiskCachePager.fetchPage: entries, reader, buffer, snapshot,
 * key, offset, size, counters, a flag and elapsed time are saved in fields across suspensions.
 * Resuming records the result, sets label's sign bit and calls fetchPage again with 0L, 0 and this
 * object, inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.PORef;

@DebugMetadata(
        m = "readChunk",
        f = "LayeredDiskCache.kt",
        c = "com.ss.android.ugc.aweme.dc.core.LayeredDiskCache$openPagedRead$2",
        l = {288, 299, 321, 335}
)
public final class ReadChunkContinuation extends ContinuationImpl {
    public Object entry;
    public Object entries;
    public Object reader;
    public PORef poRef;
    public Object bufferState;
    public IntHolder attemptCount;
    public int chunkIndex;
    public ElapsedTime elapsedTime;
    public IntHolder retryCount;
    public Object chunk;
    public Object snapshot;
    public long offset;
    public Object buffer;
    public BooleanHolder flag;
    public Object result;
    public long size;
    public int label;
    public LayeredDiskCache cache;
    // Pager that owns fetchPage; this is separate from the cache field, which holds a
    // LayeredDiskCache.
    public final LayeredDiskCachePager owner;
    public Object key;

    public ReadChunkContinuation(LayeredDiskCachePager layeredDiskCachePager, Continuation<? super ReadChunkContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = layeredDiskCachePager;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        TraceLogger.begin("LayeredDiskCache@f330.openPagedRead$2$readChunk$1");
        this.result = resultObj;
        this.label |= Integer.MIN_VALUE;
        Object resultUnused = this.owner.fetchPage(0L, 0, this);
        TraceLogger.end("LayeredDiskCache@f330.openPagedRead$2$readChunk$1");
        return resultUnused;
    }
}
