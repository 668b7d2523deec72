/*
 * Shows a toast with a fixed string, built from a view, when the coroutine body runs. The view is
 * captured at construction and copied into each fresh instance that create makes. invoke builds
 * one such instance and runs invokeSuspend with Unit, which wraps the body in begin and end trace
 * markers.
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

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.view.AliveButtonView$1$1$1$1", f = "AliveButtonView.kt", l = {}, m = "invokeSuspend")
public final class AliveButtonToastCoroutine extends SuspendLambda implements Function2 {
    public final View view;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AliveButtonView@476a.<init>$1$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // No duration is set here, so the toast keeps whatever ToastBuilder6 holds after
        // construction from the view.
        ToastBuilder6 toast = new ToastBuilder6(view);
        toast.setText(R.string.iha);
        toast.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AliveButtonView@476a.<init>$1$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AliveButtonToastCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public AliveButtonToastCoroutine(View view, Continuation<? super AliveButtonToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The first argument is ignored; only the captured view and the new completion carry over.
        return (Continuation<Unit>) (Continuation) new AliveButtonToastCoroutine(view, (Continuation) continuation);
    }
}
