/*
 * Implements a two-argument suspend lambda that returns the Boolean it is given, between trace
 * markers; invoke builds a fresh instance per call through create, which stores the flag that
 * invokeSuspend then returns.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ChatroomEmojiPanelAssem.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem$onViewCreated$2$3", f = "ChatroomEmojiPanelAssem.kt", l = {}, m = "invokeSuspend")
public final class ChatroomEmojiStateCoroutine extends SuspendLambda implements Function2 {
    // Set only by create, so each invocation reads its own flag and never one from an earlier
    // call.
    public boolean enabled;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and boxed again, so a non-Boolean first argument fails here with
        // a ClassCastException.
        return ((ChatroomEmojiStateCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ChatroomEmojiStateCoroutine(Continuation<? super ChatroomEmojiStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChatroomEmojiStateCoroutine chatroomEmojiStateCoroutine = new ChatroomEmojiStateCoroutine((Continuation) continuation);
        chatroomEmojiStateCoroutine.enabled = ((Boolean) obj).booleanValue();
        return (Continuation) chatroomEmojiStateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatroomEmojiPanelAssem@819c.onViewCreated$2$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke always passes Unit here, so this throws only if the lambda is resumed with a
        // failure result.
        ResultKt.throwOnFailure(obj);
        // Example: invoke(true, cont) stores true in create and returns Boolean.TRUE here.
        Object valueOf = Boolean.valueOf(this.enabled);
        TraceLogger.end("ChatroomEmojiPanelAssem@819c.onViewCreated$2$3");
        return valueOf;
    }
}
