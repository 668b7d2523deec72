/*
 * Suspend predicate that reports whether an init result is one of two onboarding states. create
 * makes a new instance and stores the argument in L$0. invoke then runs invokeSuspend on that
 * copy, which returns a boxed Boolean without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.room.component.AiChatRoomLogicComponent$initChatRoom$1$initResult$1", f = "AiChatRoomLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class ChatRoomInitResultCheck extends SuspendLambda implements Function2 {
    public Object L$0;

    public ChatRoomInitResultCheck(Continuation<? super ChatRoomInitResultCheck> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChatRoomInitResultCheck t = new ChatRoomInitResultCheck((Continuation) continuation);
        t.L$0 = obj;
        return (Continuation<Unit>) (Continuation) t;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AiChatRoomLogicComponent@1dfd.initChatRoom$1$initResult$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        Object initResult = this.L$0;
        // True for an OnboardingGuideState or an OnboardingIntroState; null or any other type
        // gives false, since instanceof is false for null.
        final Boolean boxBoolean = Boolean.valueOf((initResult instanceof OnboardingGuideState) || (initResult instanceof OnboardingIntroState));
        TraceSection.end("AiChatRoomLogicComponent@1dfd.initChatRoom$1$initResult$1");
        return boxBoolean;
    }
}
