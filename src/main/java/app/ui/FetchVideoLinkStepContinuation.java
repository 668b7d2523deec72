/*
 * Suspension state for HtmlLinkMessageStep.process. On resumption it records the result, marks
 * label and re-enters process with itself as the continuation, all inside a trace section.
 */
package app.ui;

public final class FetchVideoLinkStepContinuation extends ContinuationImpl {
    public BaseState8 L$0;
    public int label;
    public final HtmlLinkMessageStep step;
    public Object m$result;

    
    public FetchVideoLinkStepContinuation(HtmlLinkMessageStep htmlLinkMessageStep, Continuation<? super FetchVideoLinkStepContinuation> continuation) {
        super((Continuation) continuation);
        this.step = htmlLinkMessageStep;
    }

    
    @Override
	public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FetchVideoLinkStep@9976.execute$1");
        this.m$result = obj;
        // Only the sign bit is set, so the lower bits of label keep their previous values.
        this.label |= Integer.MIN_VALUE;
        Object objProcess = this.step.process(null, this);
        TraceLogger.end("FetchVideoLinkStep@9976.execute$1");
        return objProcess;
    }
}
