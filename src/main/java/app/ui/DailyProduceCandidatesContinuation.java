/*
 * Continuation frame for DailyProducer.produceCandidates. invokeSuspend records the resumed value,
 * sets the sign bit of state to flag resumption, and re-enters produceCandidates with itself
 * between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.producer.DailyThemeClusterProducer", f = "DailyThemeClusterProducer.kt", l = {114}, m = "produceCandidates")
public final class DailyProduceCandidatesContinuation extends SuspendContinuationImpl {
    // savedLong0 to savedLong2 are never written in this class; they hold long values that other
    // code stores on the frame.
    public long savedLong0;
    public Object result;
    public int state;
    public final DailyProducer producer;
    public long savedLong1;
    public long savedLong2;

    public DailyProduceCandidatesContinuation(DailyProducer producer, Continuation continuation) {
        super(continuation);
        this.producer = producer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DailyThemeClusterProducer@30fc.produceCandidates$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object c = this.producer.produceCandidates(this);
        TraceLogger.end("DailyThemeClusterProducer@30fc.produceCandidates$1");
        return c;
    }
}
