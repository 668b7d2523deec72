/*
 * Fetches the follow service's relation observable as the result of a coroutine body, rather than
 * returning Unit like the other jobs. It captures nothing, so create and invoke each just make a
 * new instance with the given continuation; invoke does so directly without going through create,
 * which has the same effect here.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.EventLiveData;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.message.HeaderCTAMessageComponent$actionsBeforeUpdateUI$1$observable$1", f = "HeaderCTAMessageComponent.kt", l = {}, m = "invokeSuspend")
public final class RelationObservableProvider extends SuspendLambda implements Function2 {
    public RelationObservableProvider(Continuation<? super RelationObservableProvider> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RelationObservableProvider((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new RelationObservableProvider((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginAndName("HeaderCTAMessageComponent@5ff2.actionsBeforeUpdateUI$1$observable$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The EventLiveData of FollowStatus is returned as the coroutine result, and the trace
        // section is closed before that return.
        EventLiveData<FollowStatus> relationObservable = RelationManager.INSTANCE.getFollowService().getRelationObservable();
        TraceSection.end("HeaderCTAMessageComponent@5ff2.actionsBeforeUpdateUI$1$observable$1");
        return relationObservable;
    }
}
