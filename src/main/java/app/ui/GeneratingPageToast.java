/*
 * Suspend lambda that shows an alert toast anchored on the captured view, with text taken from a
 * string resource through the assem's context. invoke makes a fresh copy via create, bound to the
 * given continuation, and runs its body at once with Unit. The body first rethrows any failure
 * carried in the incoming result. All of the work sits between begin and end trace markers.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem$onViewCreated$7$1$1", f = "MixStudioGeneratingPageAssem.kt", l = {}, m = "invokeSuspend")
public final class GeneratingPageToast extends SuspendLambda implements Function2 {
    public final View view;
    public final MixStudioGeneratingPageAssem assem;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioGeneratingPageAssem@b2f1.onViewCreated$7$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ToastBuilder6 toastBuilder = new ToastBuilder6(view);
        // getContext may return null; alertDisplay then receives null in place of the text instead
        // of the lookup throwing.
        Context context = assem.getContext();
        toastBuilder.alertDisplay(context != null ? context.getString(com.ss.android.ugc.tiktok.lite.R.string.jaf) : null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixStudioGeneratingPageAssem@b2f1.onViewCreated$7$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GeneratingPageToast(View view, MixStudioGeneratingPageAssem mixStudioGeneratingPageAssem, Continuation<? super GeneratingPageToast> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.assem = mixStudioGeneratingPageAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets a new instance holding the same view and assem, so the captured objects
        // are shared while the continuation differs.
        return (Continuation<Unit>) (Continuation) new GeneratingPageToast(this.view, this.assem, (Continuation) continuation);
    }
}
