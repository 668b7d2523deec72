/*
 * Coroutine body that tells the user, through a toast on the Activity found from the captured
 * Context, about the captured exception. A server exception with error code 3002038 shows nothing.
 * Any other server exception shows its own message. Any other exception shows a fixed string
 * resource. The result is Unit when a toast is shown or the code matched, and null when no
 * Activity could be found.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.framework.aweme.profile.widget.redpoint.UserProfileBlockVM$blockUser$1$2", f = "UserProfileBlockVM.kt", l = {}, m = "invokeSuspend")
public final class BlockUserToastCoroutine extends SuspendLambda implements Function2 {
    // May be null. In that case no toast is shown and the body returns null.
    public final Context $context;
    public final Exception $it;

    public BlockUserToastCoroutine(Exception exc, Context context, Continuation<? super BlockUserToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$it = exc;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance that carries the same exception and context, plus the passed
        // object.
        return (Continuation<Unit>) (Continuation) new BlockUserToastCoroutine(this.$it, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs the body on a new instance from create, always with Unit as its input.
        return ((BlockUserToastCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Activity activityFindActivity;
        TraceLogger.begin("UserProfileBlockVM@fd10.blockUser$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This check runs before any toast work. If it throws, nothing is shown and the end trace
        // marker is skipped.
        ResultKt.throwOnFailure(result);
        Exception exc = this.$it;
        Unit unit = null;
        if (exc instanceof ApiServerException2) {
            // The exception is read as ApiException4 to get its code, so the server exception type
            // must also be that type, or the cast throws. Code 3002038 yields Unit without any
            // toast.
            if (((ApiException4) exc).getErrorCode() == 3002038) {
                unit = Unit.INSTANCE;
            } else {
                Context context = this.$context;
                // A toast needs both a non-null context and an Activity resolved from it;
                // otherwise unit stays null.
                if (context != null && (activityFindActivity = TuxDialogHelper.findActivity(context)) != null) {
                    Exception exception = this.$it;
                    ToastBuilder6 toast = new ToastBuilder6(activityFindActivity);
                    toast.setText(((ApiServerException2) exception).getMessage()); toast.show();
                    unit = Unit.INSTANCE;
                }
            }
        } else {
            Context context = this.$context;
            if (context != null) {
                Activity activity = TuxDialogHelper.findActivity(context);
                if (activity != null) {
                    // Any exception that is not a server exception gets this fixed resource text
                    // instead of its own message.
                    ToastBuilder6 toast = new ToastBuilder6(activity); toast.setTextRes(com.ss.android.ugc.tiktok.lite.R.string.acn);
                    toast.show();
                    unit = Unit.INSTANCE;
                }
            }
        }
        TraceLogger.end("UserProfileBlockVM@fd10.blockUser$1$2");
        return unit;
    }
}
