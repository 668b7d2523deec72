/*
 * Continuation that keeps the state of a suspended prepare call on a media importer: its label,
 * last result and two saved values named setTags and setTextEffectInfos. Resuming it calls
 * owner.importMedia again with null arguments and itself, so that method can read this state and
 * continue.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.toedit.OnThisDayCutOptimizedVideoChosenHandler", f = "OnThisDayCutOptimizedVideoChosenHandler.kt", l = {33, 69}, m = "prepare")
public final class OnThisDayPrepareContinuation extends ContinuationImpl {

    public int label;
    // The importer whose importMedia is re-entered on each resume.
    public final CreativeMediaImporter owner;
    public Object result;
    // This class never reads or writes this field or setTextEffectInfos; they hold values for the
    // resumed method across suspensions.
    public Object setTags;
    public Object setTextEffectInfos;
    public OnThisDayPrepareContinuation(CreativeMediaImporter creativeMediaImporter, Continuation<? super OnThisDayPrepareContinuation> continuation) {
        this.owner = creativeMediaImporter;
        super((Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("OnThisDayCutOptimizedVideoChosenHandler@95f4.prepare$1");
        // Saved first so the resumed call finds the value it was waiting for.
        this.result = object;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | 0x80000000;
        Object value2 = this.owner.importMedia(null, null, this);
        TraceLogger.end("OnThisDayCutOptimizedVideoChosenHandler@95f4.prepare$1");
        return value2;
    }
}
