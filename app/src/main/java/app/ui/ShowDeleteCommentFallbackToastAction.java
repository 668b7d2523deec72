/*
 * Shows a toast from a fixed string resource on the top activity, as the body of a suspend lambda.
 * It returns Unit whether or not the toast appears. The activity is taken from
 * ActivityStack2.getTopOrNull and the host's getActivity, then passed through
 * TuxDialogHelper.findActivity, and each step is skipped once the value is null. invoke builds a
 * fresh instance via create and runs invokeSuspend with Unit as the resumed value.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel$deleteComment$1$2", f = "BulletinCommentActionViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowDeleteCommentFallbackToastAction extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinCommentActionViewModel@c42c.deleteComment$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resumed value before any UI work.
        ResultKt.throwOnFailure(result);
        ScenePageHost topOrNull = ActivityStack2.getTopOrNull();
        Activity activity = null;
        if (topOrNull != null) {
            activity = topOrNull.getActivity();
        }
        // Skipping this call keeps null out of findActivity. The same variable then holds the
        // result.
        if (activity != null) {
            activity = TuxDialogHelper.findActivity(activity);
        }
        // instanceof is false for null, so this single test covers both a missing activity and one
        // that is not a FragmentActivity.
        if (activity instanceof FragmentActivity) {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setTextRes(R.string.f6a);
            toast.show();
        }
        // Unit is returned even when no toast was shown, so the result does not tell callers which
        // case happened.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinCommentActionViewModel@c42c.deleteComment$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowDeleteCommentFallbackToastAction) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDeleteCommentFallbackToastAction((Continuation) continuation);
    }

    public ShowDeleteCommentFallbackToastAction(Continuation<? super ShowDeleteCommentFallbackToastAction> continuation) {
        super(2, (Continuation) continuation);
    }
}
