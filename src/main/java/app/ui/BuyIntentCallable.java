/*
 * Asks the bound billing service for a buy-intent Bundle, using the API version, the package name
 * of the client's context, the type and sku type strings, and the extras given at construction.
 * Like the purchases query, call() never throws. It returns either the service reply or an error
 * Bundle from BillingLogger.createBundle: SERVICE_DISCONNECTED for a null or dead service, and
 * INTERNAL_ERROR for any other exception.
 */
package app.ui;

import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClientCore client;
    public final int apiVersion;
    public final String type;
    public final String skuType;
    public final Bundle extras;

    /**
     * Arguments map as follows: i to apiVersion, type to type, str to skuType and bundle to
     * extras.
     */
    public BuyIntentCallable(BillingClientCore client, int i, String type, String str, PurchaseFlowParams params, Bundle bundle) {
        this.client = client;
        this.apiVersion = i;
        this.type = type;
        this.skuType = str;
        this.extras = bundle;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("");
        Bundle bundle;

        try {
            IBillingService service;
            synchronized (this.client.lock) {
                service = this.client.billingService;
            }
            if (service == null) {
                bundle = BillingLogger.createBundle(BillingResults.SERVICE_DISCONNECTED, LocationRequirement.SERVICE_RESET_TO_NULL);
            } else {
                // The package name is read from the client's context at call time, so the request
                // carries the package of that context.
                bundle = service.getBuyIntent(this.apiVersion, this.client.context.getPackageName(), this.type, this.skuType, this.extras);
            }
        } catch (DeadObjectException e) {
            BillingResult2 billingResult = BillingResults.SERVICE_DISCONNECTED;
            LocationRequirement responseCode = LocationRequirement.LAUNCH_BILLING_FLOW_EXCEPTION;
            String exceptionMessage = ApiResultUtil.describeException(e);
            bundle = BillingLogger.createBundle(billingResult, responseCode);
            // The exception description is optional detail; without it, the error bundle carries
            // only the result and the location value.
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
