/*
 * Coroutine body that turns a fetched EffectChannelResponse into template items and applies them
 * to CaptionTemplateListComponent. create builds a fresh instance holding the same component,
 * refresh flag and response, bound to the new continuation. invoke calls create and then runs
 * invokeSuspend on that copy with Unit, so each invocation works on its own instance. The body has
 * no suspension point and finishes in one pass between the trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.text.caption.resourcelist.CaptionTemplateListComponent$fetchData$2$1$1", f = "CaptionTemplateListComponent.kt", l = {}, m = "invokeSuspend")
public final class CaptionTemplateFetchContinuation extends SuspendLambda implements Function2 {
    // Passed unchanged to applyTemplateList, which decides how a refresh differs from an append.
    public final boolean refresh;
    public final EffectChannelResponse response;
    public final CaptionTemplateListComponent component;

    public CaptionTemplateFetchContinuation(CaptionTemplateListComponent component, boolean refresh, EffectChannelResponse response, Continuation<? super CaptionTemplateFetchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
        this.refresh = refresh;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CaptionTemplateFetchContinuation(this.component, this.refresh, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CaptionTemplateFetchContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CaptionTemplateListComponent@e33f.fetchData$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A resume that carries a failure rethrows here, so the template list is not touched.
        ResultUtils.throwOnFailure(result);
        // toItemList converts every category's effects from getAll_category_effects before
        // applyTemplateList runs, so the list is replaced or extended in a single call.
        this.component.applyTemplateList(this.refresh, this.component.toItemList(this.response.getAll_category_effects()));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CaptionTemplateListComponent@e33f.fetchData$2$1$1");
        return unit;
    }
}
