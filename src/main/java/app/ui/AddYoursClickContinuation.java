/*
 * Coroutine body that shows a toast with a fixed string resource, built from the context of the
 * captured sticker holder. create rebuilds the lambda with the same holder for a new continuation
 * and invoke runs it with Unit; the first invoke argument reaches create but the body never reads
 * it. It returns Unit after one call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.sticker.question.QaStickerPresenter$handlerAddYoursClickEvent$1$1", f = "QaStickerPresenter.kt", l = {}, m = "invokeSuspend")
public final class AddYoursClickContinuation extends SuspendLambda implements Function2 {

    public final QaStickerHolder $qaStickerHolder;

    public AddYoursClickContinuation(QaStickerHolder qaStickerHolder, Continuation<? super AddYoursClickContinuation> continuation) {
        this.$qaStickerHolder = qaStickerHolder;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddYoursClickContinuation(this.$qaStickerHolder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.traceBegin("QaStickerPresenter@9a4e.handlerAddYoursClickEvent$1$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The holder is read through its StickerPresenterBase type to reach its context.
        StickerPresenterBase presenter = this.$qaStickerHolder;
        ToastBuilder3 toastBuilder = new ToastBuilder3(presenter.context);
        toastBuilder.setText(com.ss.android.ugc.tiktok.lite.R.string.qsn);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceSection.traceEnd("QaStickerPresenter@9a4e.handlerAddYoursClickEvent$1$1");
        return unit;
    }
}
