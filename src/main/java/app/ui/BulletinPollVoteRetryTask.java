/*
 * Retry step for the bulletin poll-vote detail list. Running it refreshes the list once through
 * the view model, then returns Unit without ever suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel$retry$2", f = "BulletinPollVoteDetailListViewModel.kt", l = {}, m = "invokeSuspend")
public final class BulletinPollVoteRetryTask extends SuspendLambda implements Function2 {
    // View model whose list is refreshed. It is copied unchanged into each instance that create
    // builds.
    public final BulletinPollVoteDetailListViewModel this$0;

    public BulletinPollVoteRetryTask(BulletinPollVoteDetailListViewModel bulletinPollVoteDetailListViewModel, Continuation<? super BulletinPollVoteRetryTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = bulletinPollVoteDetailListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BulletinPollVoteRetryTask(this.this$0, (Continuation) continuation);
    }

    // Runs the step immediately: create makes a fresh instance bound to the given continuation,
    // and its body gets Unit as the resume value.
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BulletinPollVoteRetryTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end use the same label around the refresh, so the whole refresh falls inside
        // one traced section.
        TraceSection.begin("BulletinPollVoteDetailListViewModel@cfdd.retry$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        this.this$0.manualListRefresh();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("BulletinPollVoteDetailListViewModel@cfdd.retry$2");
        return unit;
    }
}
