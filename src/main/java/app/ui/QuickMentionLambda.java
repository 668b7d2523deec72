/*
 * Suspend lambda that starts an IM chat with a captured user, passing im_input to the contact
 * service.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

// 挂起lambda，调用IM联系人服务方法
@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.quickmention.QuickMentionLogicComponent$componentChangeListener$2$1$onPageSelected$1$1", f = "QuickMentionLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class QuickMentionLambda extends SuspendLambda implements Function2 {
    public final User $user;

    // Arity 2 matches Function2: the coroutine scope and the continuation.
    public QuickMentionLambda(User user, Continuation<? super QuickMentionLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$user = user;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the new continuation and carrying the same
        // user.
        return (Continuation<Unit>) (Continuation) new QuickMentionLambda(this.$user, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates that fresh instance and runs its body at once, with Unit as the resumed result.
        return ((SuspendInvoker) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("QuickMentionLogicComponent@beeb.componentChangeListener$2$1$onPageSelected$1$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failed earlier result is rethrown here, before any chat is started.
        ResultUtils.throwOnFailure($result);
        // The body never suspends, so the call returns Unit directly rather than the suspended
        // marker.
        ImServiceLocator.get().getContactService().startChat(this.$user.getUid(), this.$user.getSecUid(), "im_input");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("QuickMentionLogicComponent@beeb.componentChangeListener$2$1$onPageSelected$1$1");
        return unit;
    }
}
