/*
 * Displays a fixed string-resource toast as a stateless suspend lambda. invoke constructs a new
 * instance straight from the supplied continuation and resumes it with Unit. invokeSuspend checks
 * the result for failure, shows the toast between a pair of TraceSection markers, and returns Unit
 * without suspending.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingDialogVM$callUpdateBtnLiveSubOnlyApi$1$1$1$2$3$1", f = "SubOnlyLiveSettingDialogVM.kt", l = {}, m = "invokeSuspend")
public final class SubOnlyUpdateToast extends SuspendLambda implements Function2 {

    public SubOnlyUpdateToast(Continuation<? super SubOnlyUpdateToast> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SubOnlyLiveSettingDialogVM@b5ff.callUpdateBtnLiveSubOnlyApi$1$1$1$2$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, so the toast is shown only when the resume succeeds.
        ResultKt.throwOnFailure(result);
        ToastUtils.showToast(com.ss.android.ugc.tiktok.lite.R.string.omh);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SubOnlyLiveSettingDialogVM@b5ff.callUpdateBtnLiveSubOnlyApi$1$1$1$2$3$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation subOnlyUpdateToast = new SubOnlyUpdateToast((Continuation) continuation);
        return (Continuation<Unit>) subOnlyUpdateToast;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver argument is discarded. create is not used on this path, but both routes
        // produce an equivalent fresh instance.
        Continuation continuation = (Continuation) obj2;
        return new SubOnlyUpdateToast(continuation).invokeSuspend(Unit.INSTANCE);
    }
}
