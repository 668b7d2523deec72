/*
 * Suspend block that looks up a draft by creation id through DraftCallback3 and returns it as the
 * coroutine result. It never suspends. create copies the helper and details into a new instance
 * for a fresh continuation, and invoke runs create and then invokeSuspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.helper.ClickDraftHelper$clickShootingI2v$draft$1", f = "ClickDraftHelper.kt", l = {}, m = "invokeSuspend")
public final class ClickShootingI2vDraftLambda extends SuspendLambda implements Function2 {
    public final DraftCallback3 helper;
    public final NewDraftDetails draftDetails;

    public ClickShootingI2vDraftLambda(DraftCallback3 draftHelper, NewDraftDetails details, Continuation continuation) {
        // Arity 2 covers the receiver and continuation arguments of Function2.
        super(2, continuation);
        this.helper = draftHelper;
        this.draftDetails = details;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClickShootingI2vDraftLambda(this.helper, this.draftDetails, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ClickDraftHelper@c135.clickShootingI2v$draft$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure passed in on resume is rethrown before the draft lookup runs.
        ResultUtils.throwOnFailure(obj);

        // The result of getDraft is returned directly, so the awaiting caller receives the draft
        // rather than Unit.
        AwemeDraft draft = this.helper.getDraft(this.draftDetails.creationId);

        TraceLogger.end("ClickDraftHelper@c135.clickShootingI2v$draft$1");

        return draft;
    }
}
