/*
 * Shows a toast from a fixed string resource on the top activity, as the body of a suspend lambda,
 * and returns Unit only when the toast was shown. The activity comes from
 * ActivityStack2.getTopOrNull, then the host's getActivity, then TuxDialogHelper.findActivity. A
 * null at any step leaves the activity null. invoke makes a fresh instance through create, which
 * captures only the continuation, and runs invokeSuspend with Unit.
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

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel$deleteComment$1$1", f = "BulletinCommentActionViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowDeleteCommentFailedToastAction extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object object) {
        Activity activity;
        Activity topActivity;
        TraceLogger.begin("BulletinCommentActionViewModel@c42c.deleteComment$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resumed value is rethrown here, before any lookup.
        ResultKt.throwOnFailure(object);
        ScenePageHost topOrNull = ActivityStack2.getTopOrNull();
        // Stays null when no toast could be shown.
        Unit unit = null;
        if (topOrNull != null && (topActivity = topOrNull.getActivity()) != null) {
            // findActivity is reached only with a non-null activity from the top host.
            activity = TuxDialogHelper.findActivity(topActivity);
        } else {
            activity = null;
        }
        // instanceof is false for null, so a missing host, a missing activity and a result that is
        // not a FragmentActivity all skip the toast.
        if (activity instanceof FragmentActivity) {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setTextRes(R.string.f6b);
            toast.show();
            unit = Unit.INSTANCE;
        }
        // Reached on both the shown and the skipped paths, so the trace label opened above is
        // closed whenever nothing throws.
        TraceLogger.end("BulletinCommentActionViewModel@c42c.deleteComment$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance from create, so invokeSuspend does not run on a shared
        // object.
        return ((ShowDeleteCommentFailedToastAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDeleteCommentFailedToastAction((Continuation) continuation);
    }

    public ShowDeleteCommentFailedToastAction(Continuation<? super ShowDeleteCommentFailedToastAction> continuation) {
        super(2, (Continuation) continuation);
    }
}
