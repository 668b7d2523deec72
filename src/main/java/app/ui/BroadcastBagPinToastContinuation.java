/*
 * Runs as a two-argument suspend lambda that shows a toast with the stored message on the activity
 * that hosts the handler's card container view. invoke builds a fresh copy through create and runs
 * it right away. invokeSuspend does all its work in one step, with no suspension point.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows a toast with the given message on the shopping bag card's activity.
@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.popcard.click.BroadcastShoppingBagCardClickV0$pin$2$1", f = "BroadcastShoppingBagCardClickV0.kt", l = {}, m = "invokeSuspend")
public final class BroadcastBagPinToastContinuation
extends SuspendLambda
implements Function2 {
    public final LivePopupCardHandler host;
    public final String message;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("BroadcastShoppingBagCardClickV0@5a3.pin$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        View view = this.host.cardHandler.containerView;
        Context context;
        Activity activity;
        Unit result;
        // Any link in this chain may be missing: no container view, no context, or no activity
        // found from the context each skips the toast.
        if (view != null && (context = view.getContext()) != null && (activity = TuxDialogHelper.findActivity(context)) != null) {
            String text = this.message;
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setMessage(text);
            toast.show();
            result = Unit.INSTANCE;
        } else {
            // Returning null instead of Unit marks the case where no toast was shown.
            result = null;
        }
        TraceLogger.end("BroadcastShoppingBagCardClickV0@5a3.pin$2$1");
        return result;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BroadcastBagPinToastContinuation)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    public BroadcastBagPinToastContinuation(LivePopupCardHandler livePopupCardHandler, String string, Continuation continuation) {
        this.host = livePopupCardHandler;
        this.message = string;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Copies host and message into a new instance, so each invoke runs on its own
        // continuation.
        return (Continuation<Unit>)(Continuation)new BroadcastBagPinToastContinuation(this.host, this.message, continuation);
    }
}
