/*
 * Resume object for the repository's suspending fetch of the default caption animation. When
 * resumed, it stores the incoming value in result, sets the sign bit of label to mark the call as
 * a resumption, and re-enters fetchCaptionAnimation with itself. It returns whatever that call
 * returns, all inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(f = "CaptionAnimFetch.kt", l = {43, 54}, m = "getDefaultCaptionAnimEffect", c = "com.ss.android.ugc.gamora.editorpro.caption.CaptionAnimFetch")
public final class DefaultCaptionAnimContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public final CaptionTemplateRepository repository;

    public DefaultCaptionAnimContinuation(CaptionTemplateRepository repository, CoroutineContinuation<? super DefaultCaptionAnimContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CaptionAnimFetch@8587.getDefaultCaptionAnimEffect$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetchCaptionAnimation(this);
        TraceLogger.end("CaptionAnimFetch@8587.getDefaultCaptionAnimEffect$1");
        return outcome;
    }

}
