/*
 * Holds the suspended state of a cover-extraction coroutine. When resumed, it re-enters the cover
 * fetcher with itself, wrapping the call in a trace span.
 */
package app.ui;

// Kotlin Continuation for suspend function ExtractSourceVideoCoverTask.runInternal
@DebugMetadata(c = "com.ss.android.ugc.aweme.composer.task.ExtractSourceVideoCoverTask", f = "ExtractSourceVideoCoverTask.kt", l = { 45, 52, 54, 57, 74 }, m = "runInternal")
public final class ExtractCoverContinuation extends SuspendContinuationImpl {

    public Object result;
    public int label;
    public Object state;
    public ExtractCoverParams input;
    public final VideoCoverFetcher task;

    public ExtractCoverContinuation(VideoCoverFetcher task, Continuation<? super ExtractCoverContinuation> continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExtractSourceVideoCoverTask@f0dd.runInternal$1");
        this.result = obj;
        // Sets the sign bit while keeping the lower bits, so the state index stored in label
        // survives and the call below is marked as a resumption.
        this.label |= Integer.MIN_VALUE;
        Object fetched = task.fetchCover(null, this);
        TraceLogger.end("ExtractSourceVideoCoverTask@f0dd.runInternal$1");
        return fetched;
    }
}
