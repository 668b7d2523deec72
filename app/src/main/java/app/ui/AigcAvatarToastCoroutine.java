/*
 * Shows a toast for a string resource on a host activity when this two-argument coroutine body
 * runs. The caller supplies the activity and resource at construction. invoke gets a fresh
 * instance from create with the new completion, then runs invokeSuspend once. That run builds the
 * toast, sets its text and a fixed duration, and shows it.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel$showToast$3$1", f = "ProfileAigcAvatarViewModel.kt", l = {}, m = "invokeSuspend")
public final class AigcAvatarToastCoroutine extends SuspendLambda implements Function2 {
    public final FragmentActivity activity;
    public final int stringRes;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProfileAigcAvatarViewModel@7228.showToast$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure. invoke passes Unit here, so this only
        // matters if the continuation is resumed some other way.
        ResultKt.throwOnFailure(result);
        ToastBuilder6 toast = new ToastBuilder6(activity);
        // Text and duration are both applied before show, so the toast is shown with them in
        // place. The duration is passed as the long 3000.
        toast.setText(stringRes);
        toast.setDuration(3000L);
        toast.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileAigcAvatarViewModel@7228.showToast$3$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AigcAvatarToastCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public AigcAvatarToastCoroutine(FragmentActivity hostActivity, int stringRes, Continuation<? super AigcAvatarToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = hostActivity;
        this.stringRes = stringRes;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AigcAvatarToastCoroutine(activity, stringRes, (Continuation) continuation);
    }
}
