/*
 * Runs the payment environment check for a course flow and keeps the TaskMode that
 * TaskResultCallback2 later uses to report a failed check. It needs the base context of the
 * activity held weakly in fetchData. When that context cannot be reached, it returns without doing
 * anything.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.Reference;

public final class CourseSdkTask extends GlobalDataTask {
    public final TaskMode mode;
    public final Lazy3 payBridge;

    public CourseSdkTask(TaskMode taskMode, PaymentStage paymentStage) {
        super(paymentStage);
        this.mode = taskMode;
        this.payBridge = LazyFactory2.lazy(new IapServiceFallbackProvider());
    }

    @Override
    public void execute() {
        PayBridge payBridge = (PayBridge) this.payBridge.getValue();
        BasePaymentParams paymentParams = this.fetchData;
        Context context = null;

        if (paymentParams != null) {
            Reference weakReference = paymentParams.activityRef;
            if (weakReference != null) {
                // The activity is cast to ContextWrapper so its base context can be unwrapped.
                ContextWrapper contextWrapper = (ContextWrapper) weakReference.get();
                if (contextWrapper != null)
                    context = contextWrapper.getBaseContext();
            }
        }
        // No params, no activity or no base context means no check runs and no callback fires.
        if (context == null) {
            return;
        }
        // Runs the payment environment check with the activity's base context.
        TaskResultCallback2 taskResultCallback = new TaskResultCallback2(this);
        payBridge.startFlow(context, taskResultCallback, "YOUR_MERCHANT_ID");
    }
}
