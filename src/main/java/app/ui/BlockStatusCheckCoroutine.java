/*
 * Suspend lambda capturing a FakeMessageViewModel and a set of ids; running it walks the view
 * model's messageIds, tests each id against the set and then completes with Unit without
 * suspending. create builds a new instance holding the same view model and set on the given
 * continuation, and invoke goes through create before running that instance's body with Unit.
 * TraceLogger begin and end calls bracket the walk.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.FakeMessageViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

/**
 * Block status check coroutine
 * Walks the view model's message ids and checks each one against the given set
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.FakeMessageViewModel$checkBlockStatus$1$1", f = "FakeMessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class BlockStatusCheckCoroutine extends SuspendLambda implements Function2 {
    public final FakeMessageViewModel viewModel;
    // Tested with contains for each message id, so matching follows this set's own equality rules.
    public final Set<String> blockedIds;

    public BlockStatusCheckCoroutine(FakeMessageViewModel fakeMessageViewModel, Set<String> set, Continuation<? super BlockStatusCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = fakeMessageViewModel;
        this.blockedIds = set;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Routing through create carries the captured view model and set over to the instance that
        // actually runs.
        return ((BaseContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BlockStatusCheckCoroutine(this.viewModel, this.blockedIds, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FakeMessageViewModel@29a6.checkBlockStatus$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any id is checked, and TraceLogger.end is then
        // skipped.
        ResultKt.throwOnFailure(obj);
        Set<String> set = this.blockedIds;
        FakeMessageViewModel fakeMessageViewModel = this.viewModel;
        // Neither branch changes any state; both only touch the view model
        for (Object obj2 : fakeMessageViewModel.messageIds) {
            // Each id is looked up once; an id that appears twice in messageIds is tested twice.
            if (set.contains(obj2)) {
                fakeMessageViewModel.getClass();
                continue;
            }
            fakeMessageViewModel.getClass();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FakeMessageViewModel@29a6.checkBlockStatus$1$1");
        return unit;
    }
}
