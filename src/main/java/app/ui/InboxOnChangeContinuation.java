/*
 * Runs as a two-argument suspend lambda holding an InboxFragmentV2. When run, it refreshes the
 * chat-active state only while the fragment is visible. invoke makes a fresh copy through create
 * and runs its single step, which always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Coroutine body run by InboxFragmentV2's change listener.
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2$changeListener$1$onChange$1", f = "InboxFragmentV2.kt", l = {}, m = "invokeSuspend")
public final class InboxOnChangeContinuation
extends SuspendLambda
implements Function2 {
    public final InboxFragmentV2 fragment;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("InboxFragmentV2@d7b5.changeListener$1$onChange$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        // When the fragment is hidden nothing happens, and the change is not stored for later.
        if (this.fragment.isVisible()) {
            // Clears the cache entry under the status key before syncChatActiveState is called; on
            // each visible change the two calls run in this order.
            ActivityStatusCache2.removeCacheEntry(ActivityStatusKey.getActivityStatusKey());
            this.fragment.syncChatActiveState();
        }
        object = Unit.INSTANCE;
        TraceLogger.end("InboxFragmentV2@d7b5.changeListener$1$onChange$1");
        return object;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((InboxOnChangeContinuation)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    public InboxOnChangeContinuation(InboxFragmentV2 inboxFragmentV2, Continuation continuation) {
        this.fragment = inboxFragmentV2;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new InboxOnChangeContinuation(this.fragment, continuation);
    }
}
