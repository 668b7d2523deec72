package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class ListScopeProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // Nothing is cached: each invoke returns a new scope from chatListContext plus a
        // JobKt.Job(null) result.
        return CoroutineScopeKt.CoroutineScope(ChatListActorDispatcher.chatListContext.getValue().plus(JobKt.Job(null)));
    }

    public ListScopeProvider() {
        super(0);
    }
}
