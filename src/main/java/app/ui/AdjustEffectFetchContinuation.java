/*
 * Resumption object for EditorProResPreloadComponent.fetchAdjustEffect: invokeSuspend saves the
 * value it is resumed with in result, sets the top bit of label and calls fetchAdjustEffect again
 * with this same object, returning whatever that call returns.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.preloadres.EditorProResPreloadComponent", f = "EditorProResPreloadComponent.kt", l = 106, m = "fetchAdjustEffect")
public final class AdjustEffectFetchContinuation extends SuspendContinuationImpl {
    /**
     * liveData is not written here; it is a field that stays with this object between suspensions.
     */
    public MutableLiveData liveData;
    public Object result;
    public int label;
    public final EditorProResPreloadComponent preloader;

    public AdjustEffectFetchContinuation(EditorProResPreloadComponent editorProResPreloadComponent, Continuation<? super AdjustEffectFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.preloader = editorProResPreloadComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProResPreloadComponent@7e45.fetchAdjustEffect$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object objFetchAdjustEffect = this.preloader.fetchAdjustEffect(this);
        TraceLogger.end("EditorProResPreloadComponent@7e45.fetchAdjustEffect$1");
        return objFetchAdjustEffect;
    }
}
