/*
 * A Kotlin coroutine body that shows a toast on the captured Activity with the given message, an
 * exclamation-mark icon and a themed tint. create copies the captured activity and message into a
 * fresh instance bound to the new continuation, and invoke runs that instance's invokeSuspend with
 * Unit. The body has no suspension points, so it runs straight through inside one pair of
 * TraceLogger begin/end calls.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import android.app.Activity;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.IMChatListImpl$checkInterceptPinActionWithToast$5$1", f = "IMChatListImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowPinActionToastJob extends SuspendLambda implements Function2 {

    public final Activity activity;
    public final String message;

    public ShowPinActionToastJob(final Activity activity, final String message, final Continuation<? super ShowPinActionToastJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowPinActionToastJob(this.activity, this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((ShowPinActionToastJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("IMChatListImpl@e5e7.checkInterceptPinActionWithToast$5$1");
        // The suspended marker is fetched but not used, since nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the resumed result carries one, before any work starts.
        ResultKt.throwOnFailure(obj);
        Object result;
        // With a null activity no toast is built, and the job returns null instead of
        // Unit.INSTANCE.
        if (this.activity != null) {
            final Activity activity = this.activity;
            final String message = this.message;
            final ToastBuilder6 toastBuilder = new ToastBuilder6(activity);
            toastBuilder.setMessage(message);
            toastBuilder.setIconRes(com.ss.android.ugc.tiktok.lite.R.raw.icon_exclamation_mark_circle_fill);
            toastBuilder.setIconTintAttr(com.ss.android.ugc.tiktok.lite.R.attr.e5);
            toastBuilder.show();
            result = Unit.INSTANCE;
        }
        else {
            result = null;
        }
        TraceLogger.end("IMChatListImpl@e5e7.checkInterceptPinActionWithToast$5$1");
        return result;
    }
}
