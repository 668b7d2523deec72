/*
 * Suspend lambda that builds a ToastBuilder6 on the stored AliveButtonView, sets its text from
 * string resource ev3 via the stored Context and shows it. create makes a fresh instance holding
 * the same view and context for a new completion, and invoke runs it with Unit. Nothing in the
 * body suspends, and the result is Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.view.AliveButtonView$1$3$1", f = "AliveButtonView.kt", l = {}, m = "invokeSuspend")
public final class AliveButtonSecondToast extends CoroutineLambda implements Function2 {
    public final Context context;
    public final AliveButtonView view;

    public AliveButtonSecondToast(AliveButtonView v, Context ctx, CoroutineContinuation<? super AliveButtonSecondToast> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.view = v;
        this.context = ctx;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AliveButtonSecondToast(this.view, this.context, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AliveButtonSecondToast) this.create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AliveButtonView@476a.<init>$1$3$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure value passed in is thrown here, before any toast is built.
        ResultUtils.throwOnFailure(result);
        ToastBuilder6 toast = new ToastBuilder6(this.view);
        // The text comes from the Context's resources when the body runs, not when the lambda is
        // created.
        toast.setText(this.context.getString(R.string.ev3));
        toast.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AliveButtonView@476a.<init>$1$3$1");
        return unit;
    }
}
