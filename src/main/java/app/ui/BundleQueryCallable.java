/*
 * Fetches purchases of a given type from the bound billing service, passing the continuation token
 * through. call() returns a Bundle on every path: either the service's reply or one built by
 * BillingLogger.createBundle that describes the failure. A null service yields
 * SERVICE_DISCONNECTED with SERVICE_RESET_TO_NULL. A DeadObjectException yields
 * SERVICE_DISCONNECTED and any other exception yields INTERNAL_ERROR, both with
 * LAUNCH_BILLING_FLOW_EXCEPTION.
 */
package app.ui;

import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class BundleQueryCallable implements Callable {
    public final BillingClientCore client;
    public final String type;
    public final String continuationToken;

    public BundleQueryCallable(BillingClientCore client, String type, String continuationToken) {
        this.client = client;
        this.type = type;
        this.continuationToken = continuationToken;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("");
        Bundle bundle;

        try {
            IBillingService service;
            // The field is copied into a local under the lock, so a concurrent reset of the
            // client's service to null only affects later calls, not this one.
            synchronized (this.client.lock) {
                service = this.client.billingService;
            }
            if (service == null) {
                bundle = BillingLogger.createBundle(BillingResults.SERVICE_DISCONNECTED, LocationRequirement.SERVICE_RESET_TO_NULL);
            } else {
                bundle = service.getPurchases(this.client.context.getPackageName(), this.type, this.continuationToken);
            }
        } catch (DeadObjectException e) {
            BillingResult2 billingResult = BillingResults.SERVICE_DISCONNECTED;
            LocationRequirement responseCode = LocationRequirement.LAUNCH_BILLING_FLOW_EXCEPTION;
            String exceptionMessage = ApiResultUtil.describeException(e);
            bundle = BillingLogger.createBundle(billingResult, responseCode);
            // When describeException returns text it is stored under ADDITIONAL_LOG_DETAILS; a
            // null description leaves the error bundle without that key.
            if (exceptionMessage != null) {
                BundleUtils.putString("ADDITIONAL_LOG_DETAILS", exceptionMessage, bundle);
            }
        } catch (Exception e) {
            BillingResult2 billingResult = BillingResults.INTERNAL_ERROR;
            LocationRequirement responseCode = LocationRequirement.LAUNCH_BILLING_FLOW_EXCEPTION;
            String exceptionMessage = ApiResultUtil.describeException(e);
            bundle = BillingLogger.createBundle(billingResult, responseCode);
            if (exceptionMessage != null) {
                BundleUtils.putString("ADDITIONAL_LOG_DETAILS", exceptionMessage, bundle);
            }
        }
        TraceLogger.end("");
        return bundle;
    }
}
