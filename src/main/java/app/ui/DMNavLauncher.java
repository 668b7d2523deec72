/*
 * Coroutine body that opens a chat from a push. When a conversation was captured, it builds chat
 * parameters from the activity, the navigation argument and the conversation's unread count, then
 * passes them to the router's chat opener. Without a conversation it does nothing. It never
 * suspends and returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.chatlist.api.model.DMNavArg;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.service.impl.router.DMNavHelper$startNav$1$1", f = "DMNavHelper.kt", l = {}, m = "invokeSuspend")
public final class DMNavLauncher extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final DMNavArg navArg;
    public final PushChatRouter chatRouter;
    public final Conversation3 unreadInfoHolder;

    public DMNavLauncher(Conversation3 conversation, PushChatRouter pushChatRouter, Activity activity, DMNavArg navArg, Continuation<? super DMNavLauncher> continuation) {
        super(2, (Continuation) continuation);
        this.unreadInfoHolder = conversation;
        this.chatRouter = pushChatRouter;
        this.activity = activity;
        this.navArg = navArg;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries all four captured values so a fresh run behaves the same.
        return (Continuation<Unit>) (Continuation) new DMNavLauncher(this.unreadInfoHolder, this.chatRouter, this.activity, this.navArg, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is ignored; each call runs a new instance with Unit as input.
        return ((ContinuationBase) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DMNavHelper@3a31.startNav$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown before navigation.
        ResultUtils.throwOnFailure(obj);
        Conversation3 conversation = this.unreadInfoHolder;
        if (conversation != null) {
            // The unread count is narrowed with an int cast before building the parameters.
            this.chatRouter.chatOpener.invoke(PushChatRouter.buildParamsFromPush(this.activity, this.navArg, (int) conversation.getUnreadCount()));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DMNavHelper@3a31.startNav$1$1");
        return unit;
    }
}
