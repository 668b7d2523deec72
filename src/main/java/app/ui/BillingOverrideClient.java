/*
 * Billing client that checks an optional override service in a fixed companion package before
 * delegating calls. startConnection tries to bind that service, records progress in
 * connectionState, then calls the inherited startConnection. The async queries and consume go
 * through executeWithTimeout, which waits up to 28500 ms for a connection future before running
 * the inherited call via TimeoutTask. launchBillingFlow waits on the same kind of future
 * synchronously, and a positive value replaces the real flow. Steps are reported as ApiSuccess or
 * ApiFailure to eventLogger, and shared fields are changed under the object lock.
 */
package app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingOverrideClient extends BillingClientImpl {
    /**
     * Context used to look up, bind and unbind the override service.
     */
    public final Context appContext;
    /**
     * Set to 1 while a bind is under way, 0 after a failed bind and 3 after close;
     * isServiceConnected counts only 2 as connected.
     */
    public volatile int connectionState;
    public volatile BillingOverrideService billingOverrideService;
    public volatile OverrideServiceConnection serviceConnection;
    /**
     * Created on first use by executeWithTimeout; close shuts it down and clears it, so a later
     * call makes a new one.
     */
    public volatile ScheduledExecutorService scheduler;

    public BillingOverrideClient(
            PurchaseConfig purchaseConfig,
            Context context,
            PurchaseUpdateListener purchaseUpdateListener,
            BillingClientBuilder clientBuilder) {
        super(purchaseConfig, context, purchaseUpdateListener, clientBuilder);
        appContext = context;
    }

    public BillingOverrideClient(
            PurchaseConfig purchaseConfig,
            Context context,
            BillingClientBuilder clientBuilder) {
        super(purchaseConfig, context, clientBuilder);
        appContext = context;
    }

    public BillingOverrideClient(Context context, BillingClientBuilder clientBuilder) {
        super(context, clientBuilder);
        appContext = context;
    }

    /**
     * Under the lock, an existing connection is reported as success 26 and a closed client as
     * failure 26 with code -1. A bind already under way is left alone, and any other state starts
     * a new bind. The inherited startConnection runs after the lock is released, whichever branch
     * ran.
     */
    @Override
    public final void startConnection(BillingSetupListener billingSetupListener) {
        synchronized (this) {
            if (isServiceConnected()) {
                BillingLogger.logDebug(
                        "BillingClientTesting", "Billing Override Service connection is valid. No need to re-initialize.");
                reportSuccess(26);
            } else if (connectionState != 1) {
                if (connectionState == 3) {
                    ResponseCode reason = ResponseCode.BILLING_CLIENT_CLOSED;
                    int code = -1;
                    String message = "Billing Override Service connection is disconnected.";
                    BillingResultData failureResult = BillingResults.fromCode(code, message);
                    reportFailure(26, failureResult, reason);
                } else {
                    // Marked before binding so a second call while the bind is pending takes the
                    // no-op branch.
                    connectionState = 1;
                    BillingLogger.logDebug("BillingClientTesting", "Starting Billing Override Service setup.");

                    // Stored on the field before binding so bindService and a later close use the
                    // same connection object.
                    OverrideServiceConnection newConnection = new OverrideServiceConnection(this);
                    serviceConnection = newConnection;

                    Intent intent = new Intent("com.google.android.apps.play.billingtestcompanion.BillingOverrideService.BIND");
                    String packageName = "com.google.android.apps.play.billingtestcompanion";
                    intent.setPackage(packageName);

                    ResponseCode reason = ResponseCode.REASON_UNSPECIFIED;
                    PackageManager packageManager = appContext.getPackageManager();
                    // A null or empty match list means no service answers the intent, giving
                    // INTENT_SERVICE_NOT_FOUND; only the first match is used otherwise.
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, 0);

                    boolean bound = false;
                    boolean serviceFound = resolveInfos != null && !resolveInfos.isEmpty();
                    if (serviceFound) {
                        ResolveInfo resolveInfo = ListProtector.get(resolveInfos, 0);
                        ServiceInfo serviceInfo = resolveInfo.serviceInfo;

                        // With a null serviceInfo nothing is bound, and the failure below keeps
                        // REASON_UNSPECIFIED.
                        if (serviceInfo != null) {
                            String pkg = serviceInfo.packageName;
                            String cls = serviceInfo.name;
                            // The matched service must sit in the requested package and name a
                            // class; otherwise the bind is refused as BILLING_SERVICE_BLOCKED.
                            boolean whitelisted = Objects.equals(pkg, packageName) && cls != null;
                            if (whitelisted) {
                                ComponentName componentName = new ComponentName(pkg, cls);
                                Intent explicitIntent = new Intent(intent);
                                explicitIntent.setComponent(componentName);

                                bound = ServiceBindHelper.bindService(
                                        appContext,
                                        explicitIntent,
                                        serviceConnection,
                                        1,
                                        new EncodedString("", new String[]{""}));

                                if (bound) {
                                    BillingLogger.logDebug("BillingClientTesting", "Billing Override Service was bonded successfully.");
                                } else {
                                    reason = ResponseCode.BILLING_SERVICE_BLOCKED;
                                }
                            } else {
                                reason = ResponseCode.BILLING_SERVICE_BLOCKED;
                            }
                        }
                    } else {
                        reason = ResponseCode.INTENT_SERVICE_NOT_FOUND;
                    }

                    // Any path that did not bind resets the state to 0 so a later call can retry.
                    // It reports failure 26 with code 2 and the reason chosen above.
                    if (!bound) {
                        connectionState = 0;
                        BillingLogger.logDebug("BillingClientTesting", "Billing Override Service unavailable on device.");
                        int code = 2;
                        String message = "Billing Override Service unavailable on device.";
                        BillingResultData failureResult = BillingResults.fromCode(code, message);
                        reportFailure(26, failureResult, reason);
                    }
                }
            }
        }

        super.startConnection(billingSetupListener, 0);
    }

    /**
     * True only when the state is 2 and both the service and its connection are non-null. It is
     * synchronized on the same lock as startConnection and close.
     */
    public final synchronized boolean isServiceConnected() {
        boolean statusOk = connectionState == 2;
        boolean result = statusOk;
        if (!statusOk || billingOverrideService == null || serviceConnection == null) {
            result = false;
        }
        return result;
    }

    /**
     * Operation 7: the inherited query is handed to executeWithTimeout as the task, with the
     * callback wrapped in CallbackConsumer.
     */
    @Override
    public final void queryProductDetailsAsync(ProductQuery productQuery, ProductDetailsCallback productCallback) {
        executeWithTimeout(7, new CallbackConsumer(productCallback),
                () -> super.queryProductDetailsAsync(productQuery, productCallback));
    }

    /**
     * Operation 3: the consumer passes whatever result it receives straight to onPurchaseResult.
     */
    @Override
    public final void queryPurchaseAsync(PurchaseQuery purchaseQuery, PurchaseListener purchaseCallback) {
        executeWithTimeout(3, (ValueConsumer<BillingResultData>) result -> purchaseCallback.onPurchaseResult(result),
                () -> super.queryPurchaseAsync(purchaseQuery, purchaseCallback));
    }

    /**
     * Operation 4, with the consume parameters and callback wrapped together in ConsumeRequest.
     */
    @Override
    public final void consumeAsync(LabelHolder consumeParams, ConsumeListener consumeCallback) {
        executeWithTimeout(4, new ConsumeRequest(consumeParams, consumeCallback),
                () -> super.consumeAsync(consumeParams, consumeCallback));
    }

    /**
     * Blocks the caller for up to 28500 ms on the connection future for operation 2. A timeout or
     * any other exception is reported as failure 28 and leaves the override value at 0, so the
     * inherited flow runs. A disconnected service yields an already finished future of 0, with the
     * same outcome.
     */
    @Override
    public final BillingResultData launchBillingFlow(Activity activity, BillingFlowParams flowParams) {
        ResultConsumer resultConsumer = new ResultConsumer(this);
        Callable<BillingResultData> executeTask = () -> super.launchBillingFlow(activity, flowParams);

        Future connectionFuture = getConnectionFuture(2);

        int billingOverrideValue = 0;
        try {
            int timeoutMs = 28500;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // A null future value makes intValue throw, which the general catch reports as a call
            // exception.
            billingOverrideValue = ((Integer) connectionFuture.get((long) timeoutMs, unit)).intValue();
        } catch (TimeoutException e) {
            ResponseCode reason = ResponseCode.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT;
            BillingResultData failureResult = BillingResults.CALL_FAILED_RESULT;
            reportFailure(28, failureResult, reason);
        } catch (Exception e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here.
            if (e instanceof InterruptedException) {
                Thread currentThread = ThreadUtils.currentThread();
                currentThread.interrupt();
            }
            ResponseCode reason = ResponseCode.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
            BillingResultData failureResult = BillingResults.CALL_FAILED_RESULT;
            reportFailure(28, failureResult, reason);
        }

        // A positive value set by a license tester replaces the real billing flow.
        if (billingOverrideValue > 0) {
            // For a value of 3, a result with code 3 is reported as failure 2, handed to
            // resultConsumer and returned without starting the inherited flow.
            BillingResultData result = BillingResults.fromCode(billingOverrideValue,
                    "Billing override value was set by a license tester.");
            reportFailure(2, result, ResponseCode.LICENSE_TESTER_BILLING_OVERRIDE);
            resultConsumer.accept(result);
            return result;
        }

        try {
            // Any exception from the inherited flow is reported as failure 2 and answered with
            // FALLBACK_RESULT instead of propagating.
            return executeTask.call();
        } catch (Exception e) {
            BillingResultData failureResult = BillingResults.FALLBACK_RESULT;
            ResponseCode reason = ResponseCode.BILLING_OVERRIDE_SERVICE_FALLBACK_ERROR;
            reportFailure(2, failureResult, reason);
            return failureResult;
        }
    }

    /**
     * Under the lock it reports success 27 and unbinds only when both connection and service
     * exist. It then clears the service and stops the scheduler. A RuntimeException from these
     * steps is ignored, and the finally block sets state 3 so later startConnection calls report a
     * closed client. The inherited close runs after the lock is released.
     */
    @Override
    public final void close() {
        synchronized (this) {
            reportSuccess(27);
            try {
                if (serviceConnection != null && billingOverrideService != null) {
                    BillingLogger.logDebug("BillingClientTesting", "Unbinding from Billing Override Service.");
                    appContext.unbindService(serviceConnection);
                    // A fresh connection object replaces the unbound one, so the field is not left
                    // null.
                    serviceConnection = new OverrideServiceConnection(this);
                }
                billingOverrideService = null;
                if (scheduler != null) {
                    scheduler.shutdownNow();
                    scheduler = null;
                }
            } catch (RuntimeException ignored) {
            } finally {
                connectionState = 3;
            }
        }
        super.close();
    }

    /**
     * When disconnected, reports failure 28 with code -1 and returns a completed future of 0,
     * which launchBillingFlow reads as no override. Otherwise it submits a ConnectionTask for the
     * operation.
     */
    public final ReconnectResult getConnectionFuture(int apiOperation) {
        if (!isServiceConnected()) {
            ResponseCode responseCode = ResponseCode.BILLING_OVERRIDE_SERVICE_CONNECTION_NOT_READY;
            reportFailure(
                    28,
                    BillingResults.fromCode(-1, "Billing Override Service connection is disconnected."),
                    responseCode);
            return new ImmediateFuture(0);
        }

        ConnectionTask connectionTask = new ConnectionTask(this, apiOperation);
        return ExecutorFutures.submit(connectionTask);
    }

    /**
     * Builds an ApiFailure with no source and no action type and passes it to eventLogger, cast to
     * ApiResultListener. createFailure returns null on error, so requireNonNull turns that into a
     * NullPointerException. Listener errors are not caught here and reach the caller.
     */
    public final void reportFailure(
            int apiOperation,
            BillingResultData billingResult,
            ResponseCode reason) {
        int errorCode = ApiResultUtil.NO_ERROR_CODE;
        String detail = null;
        ApiFailure apiFailure = ApiResultUtil.createFailure(
                reason,
                apiOperation,
                billingResult,
                detail,
                BroadcastActionType.BROADCAST_ACTION_UNSPECIFIED);

        String noNullMessage = "ApiFailure should not be null";
        Objects.requireNonNull(apiFailure, noNullMessage);

        ApiResultListener apiResultListener = (ApiResultListener) eventLogger;
        apiResultListener.onFailure(apiFailure);
    }

    /**
     * Like reportFailure but for success: listener exceptions are swallowed, while a null
     * ApiSuccess still throws before the try.
     */
    public final void reportSuccess(int apiOperation) {
        int errorCode = ApiResultUtil.NO_ERROR_CODE;
        ApiSuccess apiSuccess = ApiResultUtil.createSuccess(apiOperation, BroadcastActionType.BROADCAST_ACTION_UNSPECIFIED);

        String noNullMessage = "ApiSuccess should not be null";
        Objects.requireNonNull(apiSuccess, noNullMessage);

        ApiResultListener apiResultListener = (ApiResultListener) eventLogger;
        try {
            apiResultListener.onSuccess(apiSuccess, apiResultListener.logContext);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The connection future may already be finished, for example when the service is disconnected.
     * An unfinished future is wrapped in a TimeoutFuture whose TimeoutRunnable is scheduled for
     * 28500 ms later. The same runnable is attached to the connection future on the completing
     * thread, so either completion or the delay triggers it. FutureCallbackTask, carrying
     * TimeoutTask with the operation, callback and task, then listens on the chosen future and
     * runs on the executor from getOrCreateExecutor.
     */
    public final void executeWithTimeout(int apiOperation, ValueConsumer callback, Runnable task) {
        ReconnectResult connectionFuture = getConnectionFuture(apiOperation);
        int timeoutMs = 28500;
        TimeUnit unit = TimeUnit.MILLISECONDS;

        ScheduledExecutorService timeoutScheduler;
        synchronized (this) {
            // Creating the scheduler under the lock makes concurrent callers share a single
            // instance.
            if (scheduler == null) {
                scheduler = ExecutorFactory.newSingleScheduledExecutor();
            }
            timeoutScheduler = scheduler;
        }

        ReconnectResult timeoutFuture = connectionFuture;
        if (!connectionFuture.isDone()) {
            TimeoutFuture outerTimeoutFuture = new TimeoutFuture(connectionFuture);
            TimeoutRunnable timeoutRunnable = new TimeoutRunnable(outerTimeoutFuture);
            outerTimeoutFuture.scheduledFuture = timeoutScheduler.schedule(timeoutRunnable, (long) timeoutMs, unit);

            Executor directExecutor = SameThreadExecutor.INSTANCE;
            connectionFuture.addListener(timeoutRunnable, directExecutor);
            timeoutFuture = outerTimeoutFuture;
        }

        TimeoutTask timeoutCallback = new TimeoutTask(this, apiOperation, callback, task);
        ExecutorService executor = getOrCreateExecutor();
        FutureCallbackTask futureCallback = new FutureCallbackTask(timeoutFuture, timeoutCallback);
        timeoutFuture.addListener(futureCallback, executor);
    }
}
