/*
 * Runs as a two-argument suspend lambda that shows a toast on the activity owning the presenter's
 * card container view. The text is the stored message, or the string for messageResId when that
 * message is empty. invoke makes a fresh copy through create and runs the body at once. The body
 * has no suspension point, so it finishes in one step.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows the coupon card's toast message on the card's activity.
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.click.CouponCardClickListener$toastMsg$2", f = "CouponCardClickListener.kt", l = {}, m = "invokeSuspend")
public final class CouponToastContinuation
extends SuspendLambda
implements Function2 {
    public final SurpriseVoucherPresenter host;
    public final String message;
    // Optional resource ID. It is used only when message is empty; if it is null, the empty
    // message is shown as it is.
    public final Integer messageResId;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("CouponCardClickListener@b2d3.toastMsg$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        View view = this.host.baseHandler.containerView;
        Context context;
        Activity activity;
        Unit result;
        // A null view, context or activity skips the toast, and the body then returns null instead
        // of Unit.
        if (view != null && (context = view.getContext()) != null && (activity = TuxDialogHelper.findActivity(context)) != null) {
            String text = this.message;
            Integer resId = this.messageResId;
            // An empty message falls back to the string resource, if one is given
            String shown = text.length() == 0 && resId != null ? activity.getResources().getString(resId.intValue()) : text;
            // Example: an empty message with a resource ID shows that resource's string, while the
            // message "Saved" is shown as "Saved" whatever the ID. message is read with length(),
            // so it is expected to be non-null.
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setMessage(shown);
            toast.show();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        TraceLogger.end("CouponCardClickListener@b2d3.toastMsg$2");
        return result;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((CouponToastContinuation)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    public CouponToastContinuation(SurpriseVoucherPresenter surpriseVoucherPresenter, String string, Integer n, Continuation continuation) {
        this.host = surpriseVoucherPresenter;
        this.message = string;
        this.messageResId = n;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new CouponToastContinuation(this.host, this.message, this.messageResId, continuation);
    }
}
