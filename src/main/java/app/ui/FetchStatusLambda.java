/*
 * Coroutine body that passes the task results of one status response to the repository's
 * syncStickers, using the scope it runs in. create makes a fresh instance bound to the same
 * repository and response and stores the scope. invoke does that and then runs the body straight
 * away with Unit. The body never suspends, so it completes in a single call.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioStatusResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: MixStudioStatusRepoImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl$fetchStatusOnceAppSession$1$1", f = "MixStudioStatusRepoImpl.kt", l = {}, m = "invokeSuspend")
public final class FetchStatusLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final MixStudioStatusRepoImpl repo;
    public final MixStudioStatusResponse response;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchStatusLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MixStudioStatusRepoImpl@50f0.fetchStatusOnceAppSession$1$1");
        // The suspension marker is fetched but not used, because nothing here suspends; a failed
        // result is rethrown on the next line before any work is done.
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        this.repo.syncStickers(coroutineScope, this.response.mixStudioTask.results, Integer.MAX_VALUE, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixStudioStatusRepoImpl@50f0.fetchStatusOnceAppSession$1$1");
        return unit;
    }

    public FetchStatusLambda(MixStudioStatusRepoImpl mixStudioStatusRepoImpl, MixStudioStatusResponse mixStudioStatusResponse, Continuation<? super FetchStatusLambda> continuation) {
        super(2, (Continuation) continuation);
        this.repo = mixStudioStatusRepoImpl;
        this.response = mixStudioStatusResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchStatusLambda fetchStatusLambda = new FetchStatusLambda(this.repo, this.response, (Continuation) continuation);
        // invokeSuspend casts this field to CoroutineScope, so the scope must be stored here
        // before the body runs.
        fetchStatusLambda.scope = obj;
        return (Continuation<Unit>) (Continuation) fetchStatusLambda;
    }
}
