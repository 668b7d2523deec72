/*
 * Keeps the suspended state of LayeredDiskCache.fullSave: the data being saved, a cache reference,
 * offset, size and index. On resume, invokeSuspend stores the result, sets label's sign bit and
 * calls fullSave again with a null first argument and this object, inside a trace span.
 */
package app.ui;

@DebugMetadata(
        m = "fullSave",
        f = "LayeredDiskCache.kt",
        c = "com.ss.android.ugc.aweme.dc.core.LayeredDiskCache",
        l = {31, 34, 46, 60, 75, 93}
)
public final class FullSaveContinuation extends ContinuationImpl {
    public Object data;
    public Object result;
    // A saved local, separate from owner, which is the object whose fullSave is called.
    public LayeredDiskCache cache;
    public long offset;
    public long size;
    public int index;
    public int label;
    public final LayeredDiskCache owner;

    public FullSaveContinuation(LayeredDiskCache layeredDiskCache, Continuation<? super FullSaveContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = layeredDiskCache;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        TraceLogger.begin("LayeredDiskCache@f330.fullSave$1");
        this.result = resultObj;
        this.label |= Integer.MIN_VALUE;
        Object resultUnused = this.owner.fullSave(null, this);
        TraceLogger.end("LayeredDiskCache@f330.fullSave$1");
        return resultUnused;
    }
}
