/*
 * Suspend lambda body that shows a toast on the activity reached through a weakly held
 * FcpStandardTemplateContextWrapper. create makes a fresh instance with the same reference, invoke
 * builds one and runs its invokeSuspend with Unit, and invokeSuspend walks from the wrapper to its
 * cellContext supplier, the CellContextState that supplier returns and that state's activity. The
 * body returns Unit when the toast was shown and null when any step of that chain is missing,
 * between matching TraceLogger begin and end markers.
 */
package app.ui;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.live.liveevent.anchor.LiveEventCtaAnchorProvider$provideCustomEvents$2$1$invoke$2", f = "LiveEventCtaAnchorProvider.kt", l = {}, m = "invokeSuspend")
public final class LiveEventCtaAnchorInvoke extends SuspendLambda implements Function2 {
    // A weak reference, so this lambda does not keep the wrapper alive, and it may already be
    // cleared when the body runs.
    public final WeakReference<FcpStandardTemplateContextWrapper> holderRef;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The same WeakReference object is handed on, so every created instance points at the same
        // wrapper.
        return (Continuation<Unit>) (Continuation) new LiveEventCtaAnchorInvoke(this.holderRef, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a newly created instance with Unit as the input, leaving this one
        // unchanged.
        return ((LiveEventCtaAnchorInvoke) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventCtaAnchorProvider@97c4.provideCustomEvents$2$1$invoke$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        WeakReference<FcpStandardTemplateContextWrapper> weakReference = this.holderRef;
        FcpStandardTemplateContextWrapper fcpStandardTemplateContextWrapper;
        Function0<CellContextState> function0;
        CellContextState cellContextState;
        HostActivity activity;
        Unit unit;
        // The links are checked in order and any null stops the chain: a cleared reference, a
        // wrapper without cellContext, a supplier returning null or a state with no activity all
        // skip the toast.
        if (weakReference != null && (fcpStandardTemplateContextWrapper = weakReference.get()) != null
                && (function0 = fcpStandardTemplateContextWrapper.cellContext) != null
                && (cellContextState = function0.invoke()) != null
                && (activity = ParamsSupervisorHelper.getActivity(cellContextState)) != null) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
            toastBuilder6.setText(com.ss.android.ugc.tiktok.lite.R.string.uds);
            toastBuilder6.show();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("LiveEventCtaAnchorProvider@97c4.provideCustomEvents$2$1$invoke$2");
        return unit;
    }

    public LiveEventCtaAnchorInvoke(WeakReference<FcpStandardTemplateContextWrapper> weakReference, Continuation<? super LiveEventCtaAnchorInvoke> continuation) {
        super(2, (Continuation) continuation);
        this.holderRef = weakReference;
    }
}
