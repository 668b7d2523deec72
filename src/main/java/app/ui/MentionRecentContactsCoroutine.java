/*
 * Coroutine that fetches recent mention contacts through the mention API and returns the response
 * body as its result. The call is made with execute() inside invokeSuspend, which has no
 * suspension point, so the coroutine's result is whatever body holds once execute() returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.IMentionApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.base.vm.MentionListViewModel$packMentionRecommendUsersWithCache$2$recentContactDeferred$1", f = "MentionListViewModel.kt", l = {}, m = "invokeSuspend")
public final class MentionRecentContactsCoroutine extends SuspendLambda implements Function2 {
    public MentionRecentContactsCoroutine(Continuation<? super MentionRecentContactsCoroutine> ks) {
        super(2, (Continuation) ks);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new MentionRecentContactsCoroutine((Continuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation ks = (Continuation) obj2;
        // Unlike the sibling lambdas, invoke builds the instance directly rather than through
        // create; the first argument is ignored either way.
        return new MentionRecentContactsCoroutine(ks).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MentionListViewModel@ff55.packMentionRecommendUsersWithCache$2$recentContactDeferred$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // 3L is passed to the query unchanged. An exception from the call propagates out of
        // invokeSuspend, which skips the closing trace call.
        Object contacts = ((IMentionApi) MentionApiProvider.api.getValue()).queryMentionRecentContacts(3L).execute().body;
        TraceLogger.end("MentionListViewModel@ff55.packMentionRecommendUsersWithCache$2$recentContactDeferred$1");
        return contacts;
    }
}
