/*
 * Reads the agreement state from the instant clone service proxy as one coroutine step and returns
 * it boxed as an Integer. create makes a fresh instance for each run and ignores its first
 * argument, so the lambda carries no captured state. invoke runs the body at once with Unit, and
 * the body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$initAgreeMentDetailPage$3$1$1",
        f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class AgreementStateCoroutine extends SuspendLambda implements Function2 {

    public AgreementStateCoroutine(Continuation<? super AgreementStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AgreementStateCoroutine((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((AgreementStateCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InstantVoiceCloneView@888c.initAgreeMentDetailPage$3$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The int is boxed because invokeSuspend must return an Object, and this boxed value
        // becomes the coroutine's result.
        Integer ret = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.getAgreementState());
        TraceLogger.end("InstantVoiceCloneView@888c.initAgreeMentDetailPage$3$1$1");
        return ret;
    }
}
