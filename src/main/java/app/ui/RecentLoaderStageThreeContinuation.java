/*
 * Suspend block that answers, for one contact, the Boolean returned by the shared CursorFetcher.
 * create makes a new instance per call and stores the argument as contact; invokeSuspend casts it
 * to IMContact and asks the fetcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.BaseRelationModel$recentLoader$1$3", f = "BaseRelationModel.kt", l = {}, m = "invokeSuspend")
public final class RecentLoaderStageThreeContinuation extends SuspendLambda implements Function2 {

    // Set only by create; a value that is not an IMContact fails the cast in invokeSuspend.
    public Object contact;

    public final CursorFetcher cursorFetcher;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("BaseRelationModel@f20a.recentLoader$1$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        IMContact iMContact = (IMContact) contact;
        // The fetch result is returned as is, including null.
        Boolean value = cursorFetcher.fetch(iMContact);
        TraceLogger.end("BaseRelationModel@f20a.recentLoader$1$3");
        return value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke gets its own instance, so concurrent calls do not share a contact.
        return ((RecentLoaderStageThreeContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecentLoaderStageThreeContinuation recentLoaderStageThreeVar = new RecentLoaderStageThreeContinuation(cursorFetcher, (Continuation) continuation);
        recentLoaderStageThreeVar.contact = obj;
        return (Continuation<Unit>) (Continuation) recentLoaderStageThreeVar;
    }

    public RecentLoaderStageThreeContinuation(CursorFetcher fetcher, Continuation<? super RecentLoaderStageThreeContinuation> continuation) {
        cursorFetcher = fetcher;
        super(2, (Continuation) continuation);
    }
}
