/*
 * Holds the paused state of LayeredDiskCache.openPagedRead, keeping a ListIndexSnapshot, size and
 * offset across suspensions. Resuming records the result, sets label's sign bit and calls
 * openPagedRead again with only this object, inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot;

@DebugMetadata(
        m = "openPagedRead",
        c = "com.ss.android.ugc.aweme.dc.core.LayeredDiskCache",
        f = "LayeredDiskCache.kt",
        l = {230, 237, 247, 254, 262}
)
public final class OpenPagedReadContinuation<VO> extends ContinuationImpl {
    public Object result;
    public int label;
    // Cache whose openPagedRead is called again on resume.
    public final LayeredDiskCache owner;
    public ListIndexSnapshot snapshot;
    public long size;
    public long offset;

    public OpenPagedReadContinuation(LayeredDiskCache layeredDiskCache, Continuation<? super OpenPagedReadContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = layeredDiskCache;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        TraceLogger.begin("LayeredDiskCache@f330.openPagedRead$1");
        this.result = resultObj;
        this.label |= Integer.MIN_VALUE;
        Object resultUnused = this.owner.openPagedRead(this);
        TraceLogger.end("LayeredDiskCache@f330.openPagedRead$1");
        return resultUnused;
    }
}
