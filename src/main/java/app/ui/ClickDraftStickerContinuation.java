/*
 * Coroutine body that looks up a draft through a DraftCallback3 by the creation id of the captured
 * draft details and returns it as the coroutine's result. It never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper$updateSticker$draft$1", f = "ClickDraftHelper.kt", l = {}, m = "invokeSuspend")
public final class ClickDraftStickerContinuation extends SuspendLambda implements Function2 {
    public final /* synthetic */ DraftCallback3 draftCallback;
    public final /* synthetic */ NewDraftDetails draftDetails;

    public ClickDraftStickerContinuation(DraftCallback3 draftCallback3, NewDraftDetails newDraftDetails, Continuation<? super ClickDraftStickerContinuation> continuation) {
        super(2, continuation);
        this.draftCallback = draftCallback3;
        this.draftDetails = newDraftDetails;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body immediately, with Unit as the resume value.
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each new instance shares the same callback and draft details, so repeated runs query the
        // same creation id.
        return (Continuation<Unit>) (Continuation) new ClickDraftStickerContinuation(this.draftCallback, this.draftDetails, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.monitor("ClickDraftHelper@c135.updateSticker$draft$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered as the resume value is rethrown before the lookup.
        ResultUtils.throwOnFailure(obj);
        // The result is exactly what getDraft returns for this creation id, passed through
        // unchanged.
        AwemeDraft awemeDraft = this.draftCallback.getDraft(this.draftDetails.creationId);
        TraceLogger.monitorEnd("ClickDraftHelper@c135.updateSticker$draft$1");
        return awemeDraft;
    }
}
