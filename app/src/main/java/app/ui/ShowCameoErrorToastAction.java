/*
 * Shows a toast on the top host's view that reports a failed request by adding the stored
 * Throwable's message to a fixed prefix. The class is a two-argument suspend lambda. invoke builds
 * a fresh instance through create, which carries over the captured error, and then runs
 * invokeSuspend with Unit as the resumed value. If ActivityStack2.getTop returns null or its host
 * has no view, nothing is shown, and Unit is returned in both cases.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAITheaterViewModel$refreshCameoInfo$1$2$1", f = "EditProfileAITheaterViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowCameoErrorToastAction extends SuspendLambda implements Function2 {
    // Captured at construction and copied by create into each new instance. It is read only when a
    // host view exists.
    public final Throwable error;

    @Override
    public final Object invokeSuspend(Object object) {
        View hostView;
        TraceLogger.begin("EditProfileAITheaterViewModel@2219.refreshCameoInfo$1$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value is a failure, so the toast is never built after an earlier
        // failure.
        ResultKt.throwOnFailure(object);
        ScenePageHost topOrNull = ActivityStack2.getTop();
        if (!(topOrNull == null || (hostView = topOrNull.getHostView()) == null)) {
            // The error is not null-checked, so the Throwable given to the constructor must be
            // non-null whenever a host view is found.
            Throwable th = this.error;
            ToastBuilder6 toast = new ToastBuilder6(hostView);
            toast.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AI Theater request error: ").append(th.getMessage())));
            toast.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditProfileAITheaterViewModel@2219.refreshCameoInfo$1$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowCameoErrorToastAction) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowCameoErrorToastAction(this.error, (Continuation) continuation);
    }

    public ShowCameoErrorToastAction(Throwable th, Continuation<? super ShowCameoErrorToastAction> continuation) {
        // The arity 2 passed up matches the Function2 contract that invoke fulfils.
        super(2, (Continuation) continuation);
        this.error = th;
    }
}
