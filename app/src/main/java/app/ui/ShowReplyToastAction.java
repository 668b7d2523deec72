/*
 * Shows a toast with a captured string resource on the current host activity for a fixed duration
 * of 2000, as the body of a suspend lambda. The activity comes from ActivityStack2.getCurrent,
 * then getActivity, then TuxDialogHelper.findHostActivity, which yields a FragmentActivity or
 * null. A null at any step means no toast is shown. invoke copies messageRes into a fresh instance
 * via create and runs invokeSuspend with Unit, and the result is Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel$showToastOnActivity$2", f = "RepostInteractListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowReplyToastAction extends SuspendLambda implements Function2 {
    // A string resource id, resolved through the host activity only when the toast is built.
    public final int messageRes;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("RepostInteractListViewModel@3304.showToastOnActivity$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        ScenePageHost current = ActivityStack2.getCurrent();
        Activity activity = current != null ? current.getActivity() : null;
        // The lookup stops at the first null, so findHostActivity never receives null.
        FragmentActivity hostActivity = activity != null ? TuxDialogHelper.findHostActivity(activity) : null;
        if (hostActivity != null) {
            int i = this.messageRes;
            ToastBuilder6 toast = new ToastBuilder6(hostActivity);
            // The id is resolved here with getString, which throws if no such string resource
            // exists.
            toast.setText(hostActivity.getString(i));
            // The duration is fixed and does not depend on which message is shown.
            toast.setDuration(2000L);
            toast.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RepostInteractListViewModel@3304.showToastOnActivity$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowReplyToastAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowReplyToastAction(this.messageRes, (Continuation) continuation);
    }

    public ShowReplyToastAction(int messageRes, Continuation<? super ShowReplyToastAction> continuation) {
        super(2, (Continuation) continuation);
        this.messageRes = messageRes;
    }
}
