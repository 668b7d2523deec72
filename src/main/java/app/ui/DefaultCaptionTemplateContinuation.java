/*
 * Resume object for the repository's suspending lookup of the default caption template effect. The
 * intermediate, candidate, rawResult, fallback and effect fields hold that lookup's state between
 * suspensions, while result and label carry the resumed value and step. On resume it saves the
 * value, sets label's sign bit and calls getDefaultCaptionTemplateEffect again with a null first
 * argument and itself.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

@CoroutineDebugInfo(f = "CaptionAnimFetch.kt", l = {92, 144}, m = "getDefaultCaptionTemplateEffect", c = "com.ss.android.ugc.gamora.editorpro.caption.CaptionAnimFetch")
public final class DefaultCaptionTemplateContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public Object intermediate;

    public Object candidate;

    public Object rawResult;

    public Object fallback;

    public Effect effect;

    public final CaptionTemplateRepository repository;


    public DefaultCaptionTemplateContinuation(CaptionTemplateRepository repository, CoroutineContinuation<? super DefaultCaptionTemplateContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CaptionAnimFetch@8587.getDefaultCaptionTemplateEffect$1");
        result = value;
        label = label | Integer.MIN_VALUE;
        Object outcome = repository.getDefaultCaptionTemplateEffect(null, this);
        TraceLogger.end("CaptionAnimFetch@8587.getDefaultCaptionTemplateEffect$1");
        return outcome;
    }
}
