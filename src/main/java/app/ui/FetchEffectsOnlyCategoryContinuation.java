/*
 * Holds the suspended state of DataSpeechFetchAbility.fetchEffectsOnlyCategory: the resume value,
 * a label and the ability that owns the call. When resumed, it stores the incoming value and calls
 * that method again, passing itself as the continuation, so the method can carry on from the point
 * it reached.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.DataSpeechFetchEffectAbility", f = "DataSpeechFetchEffectAbility.kt", l = {34}, m = "fetchEffectsOnlyCategory")
public final class FetchEffectsOnlyCategoryContinuation<T> extends SuspendContinuationImpl {
    public Object result;
    public Object input;
    public int label;
    public final DataSpeechFetchAbility ability;

    public FetchEffectsOnlyCategoryContinuation(DataSpeechFetchAbility fetchAbility, Continuation<? super FetchEffectsOnlyCategoryContinuation> continuation) {
        super((Continuation) continuation);
        this.ability = fetchAbility;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // The trace section wraps the re-entry; if the call throws, end is not reached, because no
        // finally encloses it.
        TraceLogger.begin("DataSpeechFetchEffectAbility@2da9.fetchEffectsOnlyCategory$1");
        this.input = input;
        // Setting the sign bit of label flags this object as an already-started continuation for
        // the re-entered method.
        this.label |= Integer.MIN_VALUE;
        Object t = this.ability.fetchEffectsOnlyCategory(null, null, null, null, this);
        TraceLogger.end("DataSpeechFetchEffectAbility@2da9.fetchEffectsOnlyCategory$1");
        return t;
    }
}
