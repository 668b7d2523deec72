/*
 * Reads the land page state from the instant clone service proxy as one coroutine step and returns
 * it boxed as an Integer. There is no captured state: create ignores its first argument and builds
 * a fresh instance each time. invoke runs the body immediately with Unit, and the body finishes
 * without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$landPageByCurrentState$1$1",
        f = "InstantVoiceCloneView.kt",
        l = {},
        m = "invokeSuspend")
public final class LandPageStateCoroutine extends SuspendLambda implements Function2 {

    public LandPageStateCoroutine(Continuation<? super LandPageStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LandPageStateCoroutine((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LandPageStateCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InstantVoiceCloneView@888c.landPageByCurrentState$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Boxing is needed because invokeSuspend returns Object, and the boxed state is the value
        // the awaiting caller receives.
        Integer state = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.getLandPageState());
        TraceLogger.end("InstantVoiceCloneView@888c.landPageByCurrentState$1$1");
        return state;
    }
}
