/*
 * Coroutine block that builds a cancelable ToastBuilder6 on the captured BaAutoReplyEditActivity,
 * sets a fixed string resource, shows it and returns Unit, all between trace markers with one
 * label. The activity passes from the constructor into every copy that create makes. invoke
 * obtains such a copy via create and executes its body immediately. No step suspends, so one
 * invokeSuspend call covers the whole run.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity$submitKeywordMessage$2$1$1$1", f = "BaAutoReplyEditActivity.kt", l = {}, m = "invokeSuspend")
public final class AutoReplySubmitToast extends SuspendLambda implements Function2 {
    // Final activity reference used as the toast's context in every run of this instance.
    public final BaAutoReplyEditActivity activity;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BaAutoReplyEditActivity@7146.submitKeywordMessage$2$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume carried an exception, it is thrown here and no toast appears.
        ResultKt.throwOnFailure(result);
        BaAutoReplyEditActivity baAutoReplyEditActivity = activity;
        ToastBuilder6 builder = new ToastBuilder6(baAutoReplyEditActivity);
        builder.setCancelable(true);
        // The text resource is the only difference from the delete variant, which has the same
        // steps.
        builder.setText(R.string.t94);
        builder.show();
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end("BaAutoReplyEditActivity@7146.submitKeywordMessage$2$1$1$1");
        return result2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        // Delegates to create, so the activity is preserved in the instance that runs.
        return ((AutoReplySubmitToast) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public AutoReplySubmitToast(BaAutoReplyEditActivity activity, Continuation<? super AutoReplySubmitToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only activity and the continuation go into the new instance; value is not used.
        return (Continuation<Unit>) (Continuation) new AutoReplySubmitToast(activity, (Continuation) continuation);
    }
}
