/*
 * A coroutine body that shows a plain text toast, with no icon and the builder's default duration,
 * on the captured view. create copies the view into a fresh instance for the given continuation
 * and invoke runs it with Unit; the body finishes in one step.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.checker.sea.SeaAddressChecker$check$3$1$1", f = "SeaAddressChecker.kt", l = {}, m = "invokeSuspend")
public final class SeaAddressCheckToast extends SuspendLambda implements Function2 {
    // Anchor for the toast; it is the only state carried from one instance to the next.
    public final View $view;

    public SeaAddressCheckToast(View view, Continuation<? super SeaAddressCheckToast> continuation) {
        super(2, continuation);
        this.$view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SeaAddressCheckToast(this.$view, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SeaAddressCheckToast) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SeaAddressChecker@2648.check$3$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before any toast is built, so a failure shows nothing.
        ResultKt.throwOnFailure(result);
        ToastBuilder6 toastBuilder = new ToastBuilder6(this.$view);
        toastBuilder.setTextRes(R.string.hjs);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaAddressChecker@2648.check$3$1$1");
        return unit;
    }
}
