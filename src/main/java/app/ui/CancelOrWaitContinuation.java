/*
 * Resumption record for AmeEffectPrepareLogic.cancelOrWaitJobIfNeed. When the suspended call
 * resumes, invokeSuspend stores the delivered result and re-enters the method with this object,
 * which carries the label and result between suspensions.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.prop.mobileefffect.preupload.logic.AmeEffectPrepareLogic", f = "AmeEffectPrepareLogic.kt", l = {101, 109}, m = "cancelOrWaitJobIfNeed")
public final class CancelOrWaitContinuation extends ContinuationImplBase {
    public int label;
    public Object result;
    public final AmeEffectPrepareLogic logic;

    public CancelOrWaitContinuation(AmeEffectPrepareLogic ameEffectPrepareLogic, CoroutineContinuation<? super CancelOrWaitContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.logic = ameEffectPrepareLogic;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AmeEffectPrepareLogic@b7d3.cancelOrWaitJobIfNeed$1");
        this.result = obj;
        // Setting the sign bit marks this re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.logic.cancelOrWaitJobIfNeed(null, this);
        TraceLogger.end("AmeEffectPrepareLogic@b7d3.cancelOrWaitJobIfNeed$1");
        return outcome;
    }
}
