/*
 * Suspend lambda that shows a custom toast built from a captured context, type and text. invoke
 * goes through create, which makes a new instance copying the three captured values for the given
 * continuation. It then runs invokeSuspend once; the body does not suspend and returns Unit when
 * done.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.base.BaToastKt$showBaToast$1", f = "BaToast.kt", l = {}, m = "invokeSuspend")
public final class BaToastAction extends SuspendLambda implements Function2 {
    public final Context $context;
    public final String $text;
    public final int $type;

    public BaToastAction(Context context, String str, int i, Continuation<? super BaToastAction> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$text = str;
        this.$type = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the continuation is taken from the caller.
        return (Continuation<Unit>) (Continuation) new BaToastAction(this.$context, this.$text, this.$type, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BaToastKt@1287.showBaToast$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // A new CustomToast is built on each run, and its toast field is handed to
        // ViewUtils2.show.
        ViewUtils2.show(new CustomToast(this.$context, this.$type, this.$text).toast);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("BaToastKt@1287.showBaToast$1");
        return unit;
    }
}
