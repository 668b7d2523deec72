/*
 * Coroutine body that resets the captured observer's preload state: it marks the observer not
 * started, cancels any job it holds and drops the reference. create and invoke build a fresh
 * instance over the same observer and run invokeSuspend with Unit.
 */
package app.ui;

import coroutines.SuspendContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.observer.ChatListEffectsPreloadObserver$onAccountResult$1", f = "ChatListEffectsPreloadObserver.kt", l = {}, m = "invokeSuspend")
public final class ChatListEffectsPreloadAccountCoroutine extends SuspendLambdaBase implements Function2 {
    public final InboxAccountSyncListener observer;

    public ChatListEffectsPreloadAccountCoroutine(InboxAccountSyncListener observer, CoroutineContinuation<? super ChatListEffectsPreloadAccountCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.observer = observer;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object coroutineOrReturnValue, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ChatListEffectsPreloadAccountCoroutine(this.observer, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuspendContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListEffectsPreloadObserver@b4ff.onAccountResult$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Cleared before the job is touched; together the three field writes return the observer
        // to its idle state.
        this.observer.started = false;
        // Copied to a local so the null check and the cancel act on the same reference.
        Job2 job2 = this.observer.job;
        if (job2 != null) {
            job2.cancel(null);
        }
        // Nulled after cancelling so a later start sees no job; a null job skips straight to this
        // line.
        this.observer.job = null;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatListEffectsPreloadObserver@b4ff.onAccountResult$1");
        return unit;
    }
}
