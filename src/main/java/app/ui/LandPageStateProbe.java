/*
 * Reads the current state from the instant clone service proxy as one coroutine step and returns
 * it boxed as an Integer. Nothing is captured, so each instance that create builds is identical
 * and its first argument is ignored. invoke runs the body right away with Unit, and the body
 * completes without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$landPageByCurrentState$1$state$1",
        f = "InstantVoiceCloneView.kt",
        l = {},
        m = "invokeSuspend")
public final class LandPageStateProbe extends SuspendLambda implements Function2 {

    public LandPageStateProbe(Continuation<? super LandPageStateProbe> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LandPageStateProbe((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LandPageStateProbe) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InstantVoiceCloneView@888c.landPageByCurrentState$1$state$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The current state is boxed to an Integer because invokeSuspend returns Object, and that
        // Integer is this coroutine's result.
        Integer state = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.getCurrentState());
        TraceLogger.end("InstantVoiceCloneView@888c.landPageByCurrentState$1$state$1");
        return state;
    }
}
