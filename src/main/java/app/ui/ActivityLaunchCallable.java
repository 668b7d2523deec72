/*
 * Starts an asynchronous purchase request on the bound billing service, passing the caller's
 * extras, a weak reference to the activity and the result receiver. Failures are reported through
 * the client's error events instead of being thrown, and call() returns null on every path.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ActivityLaunchCallable implements Callable {
    public final BillingClientCore client;
    public final Bundle extras;
    public final Activity activity;
    public final ResultReceiver resultReceiver;

    public ActivityLaunchCallable(BillingClientCore client, Bundle extras, Activity activity, ResultReceiver resultReceiver) {
        this.client = client;
        this.extras = extras;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("");
        try {
            IBillingService service;
            // The service reference is read under the client's lock and called after the lock is
            // released, so the remote call does not hold the lock.
            synchronized (this.client.lock) {
                service = this.client.billingService;
            }
            if (service == null) {
                this.client.sendErrorEvent(-1, LocationRequirement.SERVICE_RESET_TO_NULL, null);
            } else {
                // The activity is wrapped in a WeakReference, so the pending request does not by
                // itself keep the activity reachable.
                service.getPurchaseAsync(this.client.context.getPackageName(), this.extras, new WeakReceiverHolder(new WeakReference<>(this.activity), this.resultReceiver));
            }
        } catch (DeadObjectException e) {
            // A dead service is reported with code -1 and any other exception with code 6, both
            // tagged SERVICE_CALL_EXCEPTION.
            this.client.sendErrorEvent(-1, LocationRequirement.SERVICE_CALL_EXCEPTION, e);
        } catch (Exception e) {
            this.client.sendErrorEvent(6, LocationRequirement.SERVICE_CALL_EXCEPTION, e);
        }
        TraceLogger.end("");
        return null;
    }
}
