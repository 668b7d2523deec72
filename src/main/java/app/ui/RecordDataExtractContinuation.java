/*
 * Continuation frame for CoverFrameExtractor.extractFromRecordData, holding the deferred, buffer,
 * start time and other state the method keeps across its suspension points. Resuming stores the
 * raw result, flags the label and reenters the method with this frame.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.strategy.VEUtilsCombinedStrategy", f = "VEUtilsCombinedStrategy.kt", l = {216, 230, 282}, m = "extractFromRecordData")
public final class RecordDataExtractContinuation extends CoroutineFrame {
    public Object buffer;
    public Deferred3 deferred;
    public int labelState;
    public long startTime;
    public Object state;
    /* synthetic */ public Object rawResult;
    public Object result;
    public final CoverFrameExtractor extractor;

    public RecordDataExtractContinuation(CoverFrameExtractor strategy, CoroutineContinuation<? super RecordDataExtractContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.extractor = strategy;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        TraceLogger.begin("VEUtilsCombinedStrategy@6950.extractFromRecordData$1");
        this.rawResult = rawResult;
        // The sign bit flags a resume; the lower bits still carry which step to continue from.
        this.labelState |= Integer.MIN_VALUE;
        rawResult = extractor.extractFromRecordData(null, this);
        TraceLogger.end("VEUtilsCombinedStrategy@6950.extractFromRecordData$1");
        return rawResult;
    }
}
