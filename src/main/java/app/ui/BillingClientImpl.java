/*
 * Connects an app to the device's in-app billing service and runs purchase operations against it.
 * startConnection moves clientState from DISCONNECTED (0) to CONNECTING (1) and binds the service.
 * handleStartupResult later records CONNECTED (2), and endConnection makes the client CLOSED (3)
 * for good. Each operation first checks readiness; it then either rejects at once with a logged
 * result or submits a Callable to a lazily created executor, with a timer posted at 95 percent of
 * its timeout that acts on the future. Capability flags derived from the service's API level by
 * setSdkVersionFlags decide which requests and bundle extras are allowed, and most outcomes are
 * reported as success or failure events through eventLogger.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.zzbq;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The connection fields clientState, billingService, serviceConnection and connectionHelper are
 * read and written under lock, while executorService is guarded separately by the instance monitor
 * through the two synchronized executor methods.
 */
public class BillingClientImpl extends BillingClient {
    /**
     * Nulled together with serviceConnection in unbindService; isReadyState needs both non-null
     * plus state 2, so a dropped binding reads as not ready even while clientState still says
     * CONNECTED.
     */
    public volatile IBillingService billingService;
    public volatile BillingServiceConnection serviceConnection;
    /**
     * setSdkVersionFlags sets the flags from extraParamsSupported through billingApi27Available;
     * subscriptionsSupported and subscriptionsUpdateSupported are not among them.
     */
    public boolean subscriptionsSupported;
    public boolean subscriptionsUpdateSupported;
    public boolean extraParamsSupported;
    public boolean priceChangeConfirmationSupported;
    public boolean pendingPurchasesSupported;
    public boolean inAppMessagesSupported;
    public boolean offerIdTokenSupported;
    public boolean crossAppSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean billingConfigSupported;
    public boolean billingApi19Available;
    public boolean developerAccountSupported;
    public boolean alternativeBillingOnlySupported;
    public boolean seasonPassSupported;
    public boolean externalOfferSupported;
    public boolean suspendedSubscriptionsSupported;
    public boolean billingApi27Available;
    public ExecutorService executorService;
    public final Object lock;
    /**
     * 0 DISCONNECTED, 1 CONNECTING, 2 CONNECTED, 3 CLOSED, matching the labels in setClientState;
     * after construction this class changes it only through setClientState, which refuses to leave
     * 3.
     */
    public volatile int clientState;
    /**
     * Main-looper handler used for timeout timers when the caller has no looper, for in-app
     * message results and for every result posted by postResultOnMainThread.
     */
    public final BPEAHandler mainHandler;
    /**
     * API level of the bound service, 0 until setSdkVersionFlags runs; logFailureEvent,
     * logSuccessEvent and the buy-flow failure reports attach it to their events.
     */
    public int sdkVersion;
    /**
     * Random per instance and never regenerated; written into the client info message in the
     * constructors and passed to putClientExtras in launchBillingFlow.
     */
    public final Long sessionId = new Random().nextLong();
    /**
     * Time source for the stopwatch in reconnectWithBackoff, read in nanoseconds.
     */
    public final NanoClock clock = NanoClocks.SYSTEM;
    /**
     * Sent as playBillingLibraryVersion in the bind intent and in the in-app message bundle.
     */
    public final String billingLibraryVersion;
    /**
     * Null when the ktx BuildConfig class cannot be read; the wrapper version is then cleared in
     * client info and left out of bundles.
     */
    public final String billingWrapperVersion;
    public Context context;
    public ApiConstants2 eventLogger;
    /**
     * Null for the context-only constructor, in which case launchBillingFlow returns
     * LISTENER_MISSING and endConnection skips unregistering receivers.
     */
    public volatile ConnectionHelper connectionHelper;
    public PurchaseConfig purchaseConfig;
    public boolean alternativeBillingEnabled;

    /**
     * Builds the client info message given to ApiResultListener: wrapper version (cleared first,
     * set only when readable), package name, session id, SDK_INT, device memory and build strings,
     * and the app versionCode. The builder is made mutable before each direct write to its
     * message. A failure while reading package info is swallowed, which leaves versionCode unset.
     * Only this constructor hands a purchase listener to ConnectionHelper and resets
     * alternativeBillingEnabled.
     */
    public BillingClientImpl(PurchaseConfig purchaseConfig, Context context, PurchaseUpdateListener purchaseUpdateListener, BillingClientBuilder billingClientBuilder) {
        this.lock = new Object();
        this.clientState = 0;
        this.mainHandler = new BPEAHandler(Looper.getMainLooper());
        this.sdkVersion = 0;
        this.billingLibraryVersion = "8.3.0-billing-eap01";
        this.billingWrapperVersion = readVersionName();

        // Later package lookups, binding and unbinding all use this stored context, while
        // populateDeviceInfo below receives the caller's context as given.
        this.context = ViewUtils5.getAppContext(context);
        ApiEmptyBuilder apiEmptyBuilder = ApiEmpty.newBuilder();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.clearWrapperVersion((ApiEmpty) apiEmptyBuilder.message);
        if (this.billingWrapperVersion != null) {
            apiEmptyBuilder.ensureMutable();
            ApiEmpty.setWrapperVersion((ApiEmpty) apiEmptyBuilder.message, this.billingWrapperVersion);
        }
        String packageName = this.context.getPackageName();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setPackageName((ApiEmpty) apiEmptyBuilder.message, packageName);
        long longValue = this.sessionId.longValue();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setSessionId((ApiEmpty) apiEmptyBuilder.message, longValue);
        // Throws NullPointerException here when the builder is null, before any event is logged.
        billingClientBuilder.getClass();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.clearBundleVersion((ApiEmpty) apiEmptyBuilder.message);
        int sdkInt = Build.VERSION.SDK_INT;
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setSdkInt((ApiEmpty) apiEmptyBuilder.message, sdkInt);
        apiEmptyBuilder.build();
        populateDeviceInfo(apiEmptyBuilder, context);
        try {
            int versionCode = ViewUtils5.getPackageInfo(this.context.getPackageManager(), this.context.getPackageName(), 0).versionCode;
            apiEmptyBuilder.ensureMutable();
            ApiEmpty.setAppVersionCode((ApiEmpty) apiEmptyBuilder.message, versionCode);
        } catch (Throwable e) {
        }
        ApiEmpty clientInfo = (ApiEmpty) apiEmptyBuilder.buildMessage();
        // One ApiResultListener is stored as eventLogger and also passed to ConnectionHelper, so
        // both report through the same listener and the same client info message.
        ApiResultListener resultListener = (ApiResultListener) (this.eventLogger = new ApiResultListener(this.context, clientInfo));
        this.connectionHelper = new ConnectionHelper(this.context, purchaseUpdateListener, resultListener);
        this.purchaseConfig = purchaseConfig;
        this.alternativeBillingEnabled = false;
        this.context.getPackageName();
    }

    /**
     * Same client info setup as the first constructor, but ConnectionHelper receives a null
     * purchase listener and alternativeBillingEnabled keeps its default of false.
     */
    public BillingClientImpl(PurchaseConfig purchaseConfig, Context context, BillingClientBuilder billingClientBuilder) {
        this.lock = new Object();
        this.clientState = 0;
        this.mainHandler = new BPEAHandler(Looper.getMainLooper());
        this.sdkVersion = 0;
        this.billingLibraryVersion = "8.3.0-billing-eap01";
        this.billingWrapperVersion = readVersionName();

        this.context = ViewUtils5.getAppContext(context);
        ApiEmptyBuilder apiEmptyBuilder = ApiEmpty.newBuilder();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.clearWrapperVersion((ApiEmpty) apiEmptyBuilder.message);
        if (this.billingWrapperVersion != null) {
            apiEmptyBuilder.ensureMutable();
            ApiEmpty.setWrapperVersion((ApiEmpty) apiEmptyBuilder.message, this.billingWrapperVersion);
        }
        String packageName = this.context.getPackageName();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setPackageName((ApiEmpty) apiEmptyBuilder.message, packageName);
        long longValue = this.sessionId.longValue();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setSessionId((ApiEmpty) apiEmptyBuilder.message, longValue);
        billingClientBuilder.getClass();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.clearBundleVersion((ApiEmpty) apiEmptyBuilder.message);
        int sdkInt = Build.VERSION.SDK_INT;
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setSdkInt((ApiEmpty) apiEmptyBuilder.message, sdkInt);
        apiEmptyBuilder.build();
        populateDeviceInfo(apiEmptyBuilder, context);
        try {
            int versionCode = ViewUtils5.getPackageInfo(this.context.getPackageManager(), this.context.getPackageName(), 0).versionCode;
            apiEmptyBuilder.ensureMutable();
            ApiEmpty.setAppVersionCode((ApiEmpty) apiEmptyBuilder.message, versionCode);
        } catch (Throwable e) {
        }
        ApiEmpty clientInfo = (ApiEmpty) apiEmptyBuilder.buildMessage();
        ApiResultListener resultListener = (ApiResultListener) (this.eventLogger = new ApiResultListener(this.context, clientInfo));
        this.connectionHelper = new ConnectionHelper(this.context, null, resultListener);
        this.purchaseConfig = purchaseConfig;
        this.context.getPackageName();
    }

    /**
     * Builds only the event logger; connectionHelper and purchaseConfig stay null, so
     * launchBillingFlow returns LISTENER_MISSING for an instance made this way.
     */
    public BillingClientImpl(Context context, BillingClientBuilder billingClientBuilder) {
        this.lock = new Object();
        this.clientState = 0;
        this.mainHandler = new BPEAHandler(Looper.getMainLooper());
        this.sdkVersion = 0;
        this.billingLibraryVersion = "8.3.0-billing-eap01";
        this.billingWrapperVersion = readVersionName();

        this.context = ViewUtils5.getAppContext(context);
        ApiEmptyBuilder apiEmptyBuilder = ApiEmpty.newBuilder();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.clearWrapperVersion((ApiEmpty) apiEmptyBuilder.message);
        if (this.billingWrapperVersion != null) {
            apiEmptyBuilder.ensureMutable();
            ApiEmpty.setWrapperVersion((ApiEmpty) apiEmptyBuilder.message, this.billingWrapperVersion);
        }
        String packageName = this.context.getPackageName();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setPackageName((ApiEmpty) apiEmptyBuilder.message, packageName);
        long longValue = this.sessionId.longValue();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setSessionId((ApiEmpty) apiEmptyBuilder.message, longValue);
        billingClientBuilder.getClass();
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.clearBundleVersion((ApiEmpty) apiEmptyBuilder.message);
        int sdkInt = Build.VERSION.SDK_INT;
        apiEmptyBuilder.ensureMutable();
        ApiEmpty.setSdkInt((ApiEmpty) apiEmptyBuilder.message, sdkInt);
        apiEmptyBuilder.build();
        populateDeviceInfo(apiEmptyBuilder, context);
        try {
            int versionCode = ViewUtils5.getPackageInfo(this.context.getPackageManager(), this.context.getPackageName(), 0).versionCode;
            apiEmptyBuilder.ensureMutable();
            ApiEmpty.setAppVersionCode((ApiEmpty) apiEmptyBuilder.message, versionCode);
        } catch (Throwable e) {
        }
        this.eventLogger = new ApiResultListener(this.context, (ApiEmpty) apiEmptyBuilder.buildMessage());
        this.context.getPackageName();
    }

    @Override
    public final boolean isReady() {
        return isReadyState();
    }

    /**
     * The three fields are read together under lock so that a concurrent unbindService or state
     * change is never seen half-done; the monitor is reentrant, so callers that already hold lock,
     * such as startConnectionInternal, can call this.
     */
    public final boolean isReadyState() {
        boolean z;
        synchronized (this.lock) {
            z = false;
            if (this.clientState == 2 && this.billingService != null && this.serviceConnection != null) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public void startConnection(BillingSetupListener billingSetupListener) {
        startConnectionInternal(billingSetupListener, 0);
    }

    /**
     * The int is the reconnect attempt number, 0 for a first connect, and it is carried into the
     * connection object and into every status event. Two locked sections bracket the
     * package-manager query so that the query runs unlocked, and the state is checked again
     * afterwards because another thread may have connected or ended the client in between. A
     * successful bind returns without calling the listener, which was handed to the new
     * BillingServiceConnection.
     */
    public final void startConnectionInternal(BillingSetupListener billingSetupListener, int i) {
        BillingResult2 billingResult;
        setup:
        {
            synchronized (this.lock) {
                // isReadyState takes lock again, which the reentrant monitor allows; an
                // already-ready client only logs and reports OK, without rebinding.
                if (isReadyState()) {
                    billingResult = reportAlreadyConnected(i);
                    break setup;
                }
                if (this.clientState == 1) {
                    billingResult = BillingResults.CONNECTING;
                    sendStatusEvent(i, billingResult, ResponseCode.BILLING_CLIENT_CONNECTING);
                    break setup;
                }
                if (this.clientState == 3) {
                    billingResult = BillingResults.SERVICE_DISCONNECTED;
                    sendStatusEvent(i, billingResult, ResponseCode.BILLING_CLIENT_CLOSED);
                    break setup;
                }
                // CONNECTING is set before the lock is released, so a second startConnection
                // during the unlocked query below gets the CONNECTING result instead of binding
                // twice.
                setClientState(1);
                if (i == 0) {
                    i = 0;
                }
                // Drops any earlier connection before a new one is created; unbindService also
                // nulls billingService, so isReadyState stays false until the new binding
                // completes.
                unbindService();
                BillingLogger.logInfo("BillingClient", "Starting in-app billing setup.");
                this.serviceConnection = new BillingServiceConnection(this, billingSetupListener, i);
                this.serviceConnection.resetTimer();
            }
            // The service is resolved by action and package. The first match must report that same
            // package and a non-null class name, otherwise the failure reason is
            // INVALID_PHONESKY_PACKAGE; an empty or null result gives INTENT_SERVICE_NOT_FOUND.
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> queryIntentServices = this.context.getPackageManager().queryIntentServices(intent, 0);
            ResponseCode failureReason;
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ServiceInfo serviceInfo = ListProtector.get(queryIntentServices, 0).serviceInfo;
                if (serviceInfo != null) {
                    String str = serviceInfo.packageName;
                    String str2 = serviceInfo.name;
                    if (Objects.equals(str, "com.android.vending") && str2 != null) {
                        ComponentName componentName = new ComponentName(str, str2);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", this.billingLibraryVersion);
                        BillingServiceConnection connection;
                        synchronized (this.lock) {
                            // The state may have changed while the lock was free: CONNECTED
                            // reports success, and anything other than CONNECTING, such as CLOSED
                            // after endConnection, abandons the bind with
                            // TRANSITIONED_OUT_OF_CONNECTING.
                            if (this.clientState == 2) {
                                billingResult = reportAlreadyConnected(i);
                                break setup;
                            }
                            if (this.clientState != 1) {
                                billingResult = BillingResults.SERVICE_DISCONNECTED;
                                sendStatusEvent(i, billingResult, ResponseCode.BILLING_CLIENT_TRANSITIONED_OUT_OF_CONNECTING);
                                break setup;
                            }
                            connection = this.serviceConnection;
                        }
                        // Reconnection attempts on API 29+ bind on the client's own executor.
                        boolean bound = i > 0 && Build.VERSION.SDK_INT >= 29
                                ? ApiCallHooks.bindServiceWithExecutor(this.context, intent2, 1, getOrCreateExecutor(), connection,
                                new EncodedText("dzBzEgM0W9jTXFNvRxuIaqGa/t0aV0yLu9rODctw5rHxfqxw3OibMeA+1s9ZiXM=", new String[]{"01cc3"}))
                                : ApiCallHooks.bindService(this.context, intent2, connection, 1,
                                new EncodedText("dzBzEgM0W9jTXFNvRxuIaqGa/t0aV0yLu9rODctw5rHxfqxw3OibMeA+1s9ZiXM=", new String[]{"01cc3"}));
                        // The flags value 1 is Context.BIND_AUTO_CREATE. A false return means the
                        // bind was refused, which is recorded as BILLING_SERVICE_BLOCKED.
                        if (bound) {
                            BillingLogger.logInfo("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        failureReason = ResponseCode.BILLING_SERVICE_BLOCKED;
                    } else {
                        failureReason = ResponseCode.INVALID_PHONESKY_PACKAGE;
                    }
                } else {
                    failureReason = ResponseCode.INVALID_PHONESKY_PACKAGE;
                }
            } else {
                failureReason = ResponseCode.INTENT_SERVICE_NOT_FOUND;
            }
            // Each failed lookup or bind falls back to DISCONNECTED so that a later
            // startConnection can try again; setClientState ignores this if the client was closed
            // meanwhile.
            setClientState(0);
            BillingLogger.logInfo("BillingClient", "Billing service unavailable on device.");
            billingResult = BillingResults.BILLING_UNAVAILABLE;
            sendStatusEvent(i, billingResult, failureReason);
        }
        // Every path that reaches here has set billingResult, so the listener is called once for
        // each short-circuited or failed attempt.
        if (billingResult != null) {
            billingSetupListener.onSetupFinished(billingResult);
        }
    }

    /**
     * Logs a success event with response code 6 whose service flags carry the attempt number and
     * whether it was a reconnect, then returns OK. Example: attempt 2 logs enabled true with count
     * 2, and a first connect logs enabled false with count 0.
     */
    public final BillingResult2 reportAlreadyConnected(int i) {
        BillingLogger.logInfo("BillingClient", "Service connection is valid. No need to re-initialize.");
        ApiSuccessBuilder apiSuccess = ApiSuccess.newBuilder();
        apiSuccess.setResponseCode(6);
        ServiceFlagsMessageBuilder serviceFlags = ServiceFlagsMessage.newBuilder();
        serviceFlags.ensureMutable();
        ServiceFlagsMessage.setActive((ServiceFlagsMessage) serviceFlags.message);
        serviceFlags.setEnabled(i > 0);
        serviceFlags.setCount(i);
        apiSuccess.ensureMutable();
        ApiSuccess.setServiceFlags((ApiSuccess) apiSuccess.message, (ServiceFlagsMessage) serviceFlags.buildMessage());
        logSuccessEvent((ApiSuccess) apiSuccess.buildMessage());
        return BillingResults.OK;
    }

    /**
     * Guarded by the instance monitor rather than lock. Creates the pool on first use; after
     * shutdownExecutor clears the field, the next call creates a fresh pool.
     */
    public final synchronized ExecutorService getOrCreateExecutor() {
        if (this.executorService == null) {
            this.executorService = ViewUtils5.createExecutor(BillingLogger.THREAD_COUNT, new ThreadFactoryHolder(this));
        }
        return this.executorService;
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones; clearing the field lets
     * getOrCreateExecutor build a new pool if the instance submits work again.
     */
    public final synchronized void shutdownExecutor() {
        ExecutorService service = this.executorService;
        if (service != null) {
            service.shutdownNow();
            this.executorService = null;
        }
    }

    /**
     * Logs a success event with code 12 first. Then, under lock, it unregisters both
     * ConnectionHelper receivers, unbinds and stops the executor, and finally sets CLOSED. Each
     * step sits in its own try so that a failure in one does not skip the rest. CLOSED is
     * terminal: setClientState ignores later changes and startConnectionInternal answers
     * SERVICE_DISCONNECTED.
     */
    @Override
    public void endConnection() {
        try {
            int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
            logSuccessEvent(ApiResultUtil.createSuccess(12, ActionType.BROADCAST_ACTION_UNSPECIFIED));
        } catch (Throwable e) {
        }
        synchronized (this.lock) {
            try {
                if (this.connectionHelper != null) {
                    ConnectionHelper helper = this.connectionHelper;
                    PurchasesReceiver receiver = helper.purchasesReceiver;
                    Context helperContext = helper.context;
                    receiver.unregister(helperContext);
                    helper.secondaryReceiver.unregister(helperContext);
                }
            } catch (Throwable e2) {
            }
            try {
                BillingLogger.logInfo("BillingClient", "Unbinding from service.");
                unbindService();
            } catch (Throwable e3) {
            }
            try {
                shutdownExecutor();
            } catch (Throwable e4) {
            }
            setClientState(3);
        }
    }

    /**
     * Returns SERVICE_DISCONNECTED or IN_APP_MESSAGE_UNSUPPORTED at once. Otherwise it returns OK
     * as soon as the task is submitted, and the real outcome reaches inAppMessageListener through
     * the receiver built on the main handler.
     */
    public final BillingResult2 launchInAppMessages(Activity activity, InAppMessageParams inAppMessageParams, InAppMessageListener inAppMessageListener) {
        if (!ensureConnected()) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        if (!this.inAppMessagesSupported) {
            return BillingResults.IN_APP_MESSAGE_UNSUPPORTED;
        }
        View findViewById = activity.findViewById(android.R.id.content);
        IBinder windowToken = findViewById.getWindowToken();
        Rect rect = new Rect();
        // getGlobalVisibleRect fills rect with the content view's visible bounds in screen
        // coordinates; the four edges go into the bundle as separate ints beside the window token.
        findViewById.getGlobalVisibleRect(rect);
        Bundle bundle = new Bundle();
        ViewUtils5.putBinder(bundle, windowToken, "KEY_WINDOW_TOKEN");
        bundle.putInt("KEY_DIMEN_LEFT", rect.left);
        bundle.putInt("KEY_DIMEN_TOP", rect.top);
        bundle.putInt("KEY_DIMEN_RIGHT", rect.right);
        bundle.putInt("KEY_DIMEN_BOTTOM", rect.bottom);
        ViewUtils5.putString("playBillingLibraryVersion", this.billingLibraryVersion, bundle);
        String wrapperVersion = this.billingWrapperVersion;
        if (wrapperVersion != null) {
            ViewUtils5.putString("playBillingLibraryWrapperVersion", wrapperVersion, bundle);
        }
        // Category ids come from the params unchanged; the wrapper version key is added only when
        // a version was read.
        ViewUtils5.putList(bundle, "KEY_CATEGORY_IDS", inAppMessageParams.categoryIds);
        BPEAHandler handler = this.mainHandler;
        zzbq messageReceiver = new zzbq(this, handler, inAppMessageListener);
        // 5000 ms timeout with no timeout runnable, so the timer posted at 4750 ms receives only
        // the future; the handler here is always the main handler rather than getCallbackHandler.
        submitWithTimeout(new ActivityLaunchCallable(this, bundle, activity, messageReceiver), 5000L, null, handler, getOrCreateExecutor());
        return BillingResults.OK;
    }

    /**
     * Runs synchronously on the caller's thread. It checks the params against the capability
     * flags, builds the extras bundle, fetches the buy bundle on the executor and waits up to 5000
     * ms for it, then starts ProxyBillingActivity with the returned BUY_INTENT. Each rejection
     * after the listener check is logged, posted through postResultOnMainThread and returned,
     * while the missing-listener case is logged and returned without posting. OK means the proxy
     * activity was started, not that a purchase completed.
     */
    @Override
    public BillingResult2 launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams) {
        // Random per call; it ties this call's failure events to the extras bundle and to the
        // proxy activity intent.
        long transactionId = new Random().nextLong();

        if (this.connectionHelper != null && this.connectionHelper.listener != null) {
            billingFlowParams.getClass();
            if (!ensureConnected()) {
                ResponseCode notReady = ResponseCode.SERVICE_CONNECTION_NOT_READY;
                BillingResult2 serviceDisconnected = BillingResults.SERVICE_DISCONNECTED;
                try {
                    int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
                    ApiFailure failure = ApiResultUtil.createFailure(notReady, 2, serviceDisconnected, null, ActionType.BROADCAST_ACTION_UNSPECIFIED);
                    ((ApiResultListener) this.eventLogger).reportFailure(failure, this.sdkVersion, transactionId);
                } catch (Throwable th) {
                }
                postResultOnMainThread(serviceDisconnected);
                return serviceDisconnected;
            }
            boolean z;
            synchronized (this.lock) {
                // Records whether the current connection came from a reconnect attempt; after this
                // point every failure report of the flow and the wasServiceAutoReconnected extra
                // carry it.
                z = this.serviceConnection != null && this.serviceConnection.reconnectAttempt > 0;
            }
            ArrayList skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(billingFlowParams.skuDetailsList);
            // Only the first product param supplies sku and type for the buy call; the others
            // travel as additionalSkus below.
            ImmutableList productParams = billingFlowParams.productDetailsParamsList;
            Iterator it = skuDetailsList.iterator();
            Object firstSku = it.hasNext() ? it.next() : null;
            Iterator it2 = productParams.iterator();
            BillingFlowItem firstParams = (BillingFlowItem) (it2.hasNext() ? it2.next() : null);
            // Legacy SKU details are not supported by this client.
            if (firstSku != null) {
                throw null;
            }
            ProductDetailsDto firstDetails = firstParams.productDetails;
            final String sku = firstDetails.productId;
            final String type = firstDetails.productType;

            // A subs product needs subscriptionsSupported, which setSdkVersionFlags does not set.
            if (type.equals("subs") && !this.subscriptionsSupported) {
                ResponseCode subscriptionNotSupported = ResponseCode.SUBSCRIPTIONS_NOT_SUPPORTED;
                BillingResult2 subscriptionNotSupportedResult = BillingResults.SUBSCRIPTIONS_UNSUPPORTED;
                notifyFlowError(subscriptionNotSupported, subscriptionNotSupportedResult, transactionId, z);
                postResultOnMainThread(subscriptionNotSupportedResult);
                return subscriptionNotSupportedResult;
            }

            SubscriptionUpdateParams updateParams;
            // Extra params are an account or profile id, an external transaction id, a non-zero
            // replacement mode, or the special or personalized flags. With none of them the branch
            // only walks the product list; with any of them the service must support extra params.
            if (billingFlowParams.obfuscatedAccountId == null
                    && billingFlowParams.obfuscatedProfileId == null
                    && (updateParams = billingFlowParams.subscriptionUpdateParams).originalExternalTransactionId == null
                    && updateParams.replacementMode == 0
                    && !billingFlowParams.specialPurchaseFlow
                    && !billingFlowParams.offerPersonalized) {
                ImmutableList immutableList = billingFlowParams.productDetailsParamsList;
                if (immutableList != null) {
                    int size = immutableList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ListProtector.get(immutableList, i2).getClass();
                    }
                }
            } else if (!this.extraParamsSupported) {
                ResponseCode extraParamsNotSupported = ResponseCode.EXTRA_PARAMS_NOT_SUPPORTED;
                BillingResult2 extraParamsResult = BillingResults.EXTRA_PARAMS_UNSUPPORTED;
                notifyFlowError(extraParamsNotSupported, extraParamsResult, transactionId, z);
                postResultOnMainThread(extraParamsResult);
                return extraParamsResult;
            }
            // Only the legacy SKU list is counted here, so several product params are checked by
            // productDetailsSupported next instead.
            if (skuDetailsList.size() > 1 && !this.multiItemSupported) {
                ResponseCode multiItemNotSupported = ResponseCode.MULTI_ITEM_NOT_SUPPORTED;
                BillingResult2 multiItemResult = BillingResults.MULTI_ITEM_UNSUPPORTED;
                notifyFlowError(multiItemNotSupported, multiItemResult, transactionId, z);
                postResultOnMainThread(multiItemResult);
                return multiItemResult;
            }
            if (!productParams.isEmpty() && !this.productDetailsSupported) {
                ResponseCode productDetailsNotSupported = ResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED;
                BillingResult2 productDetailsResult = BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
                notifyFlowError(productDetailsNotSupported, productDetailsResult, transactionId, z);
                postResultOnMainThread(productDetailsResult);
                return productDetailsResult;
            }
            // Validation runs only for a non-empty product list, and any non-OK result is logged
            // as INVALID_BILLING_FLOW_PARAMS.
            BillingResult2 payload = billingFlowParams.productDetailsParamsList.isEmpty()
                    ? BillingResults.OK
                    : validateProductDetailsParams(billingFlowParams.productDetailsParamsList);
            if (payload != BillingResults.OK) {
                notifyFlowError(ResponseCode.INVALID_BILLING_FLOW_PARAMS, payload, transactionId, z);
                postResultOnMainThread(payload);
                return payload;
            }

            Future future;
            // Without extra params support, the BundleQueryCallable path is used with only sku and
            // type, and the extras bundle below is not built.
            if (this.extraParamsSupported) {
                boolean pendingPurchases = this.pendingPurchasesSupported;
                this.purchaseConfig.getClass();
                this.purchaseConfig.getClass();
                boolean alternativeBilling = this.alternativeBillingEnabled;
                String libraryVersion = this.billingLibraryVersion;
                String wrapperVersion = this.billingWrapperVersion;
                long longValue = this.sessionId;
                this.context.getPackageName();
                Bundle bundle = new Bundle();
                // putClientExtras writes the session id and the library and wrapper versions into
                // the bundle before the per-call keys are added.
                BillingLogger.putClientExtras(longValue, libraryVersion, wrapperVersion, bundle);
                bundle.putLong("billingClientTransactionId", transactionId);
                // A non-zero replacement mode is sent under the prorationMode key; 0 means none
                // and is left out.
                int replacementMode = billingFlowParams.subscriptionUpdateParams.replacementMode;
                if (replacementMode != 0) {
                    bundle.putInt("prorationMode", replacementMode);
                }
                if (!TextUtils.isEmpty(billingFlowParams.obfuscatedAccountId)) {
                    ViewUtils5.putString("accountId", billingFlowParams.obfuscatedAccountId, bundle);
                }
                if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                    ViewUtils5.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId, bundle);
                }
                if (billingFlowParams.offerPersonalized) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    ViewUtils5.putStringList(bundle, "skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.oldPurchaseToken)) {
                    ViewUtils5.putString("oldSkuPurchaseToken", billingFlowParams.subscriptionUpdateParams.oldPurchaseToken, bundle);
                }
                if (!TextUtils.isEmpty(null)) {
                    ViewUtils5.putString("oldSkuPurchaseId", null, bundle);
                }
                if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId)) {
                    ViewUtils5.putString("originalExternalTransactionId", billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId, bundle);
                }
                if (!TextUtils.isEmpty(null)) {
                    ViewUtils5.putString("paymentsPurchaseParams", null, bundle);
                }
                if (pendingPurchases) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                if (alternativeBilling) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }
                ArrayList replacementParams = new ArrayList<>();
                for (Object item : billingFlowParams.productDetailsParamsList) {
                    item.getClass();
                }
                if (!replacementParams.isEmpty()) {
                    ProtoBuilderBase replacementBuilder = ReplacementParamsList.newBuilder();
                    replacementBuilder.ensureMutable();
                    ReplacementParamsList.setParams((ReplacementParamsList) replacementBuilder.message, replacementParams);
                    ViewUtils5.putByteArray(bundle, "subscriptionProductReplacementParamsList", replacementBuilder.buildMessage().toByteArray());
                }
                if (!skuDetailsList.isEmpty()) {
                    ArrayList skuTokens = new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    Iterator skuIterator = skuDetailsList.iterator();
                    if (skuIterator.hasNext()) {
                        skuIterator.next().getClass();
                        throw null;
                    }
                    if (!skuTokens.isEmpty()) {
                        ViewUtils5.putStringList(bundle, "skuDetailsTokens", skuTokens);
                    }
                    if (skuDetailsList.size() > 1) {
                        ArrayList additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                        ArrayList additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                        if (1 < skuDetailsList.size()) {
                            ListProtector.get(skuDetailsList, 1).getClass();
                            throw null;
                        }
                        ViewUtils5.putStringList(bundle, "additionalSkus", additionalSkus);
                        ViewUtils5.putStringList(bundle, "additionalSkuTypes", additionalSkuTypes);
                    }
                } else {
                    // Every item adds its offer token, null included, at its index, while sku
                    // details tokens and doc ids are added only when non-empty, so those two lists
                    // can be shorter than the product list.
                    ArrayList additionalSkus = new ArrayList<>(productParams.size() - 1);
                    ArrayList additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                    ArrayList skuDetailsTokens = new ArrayList<>();
                    ArrayList offerIdTokens = new ArrayList<>();
                    ArrayList serializedDocIds = new ArrayList<>();
                    ArrayList autoPayThresholds = new ArrayList<>();
                    for (int i1 = 0; i1 < productParams.size(); i1++) {
                        BillingFlowItem item = (BillingFlowItem) ListProtector.get(productParams, i1);
                        ProductDetailsDto details = item.productDetails;
                        if (!details.skuDetailsToken.isEmpty()) {
                            skuDetailsTokens.add(details.skuDetailsToken);
                        }
                        String offerToken = item.offerToken;
                        offerIdTokens.add(offerToken);
                        // Prefer the serialized doc id of the offer matching the token, else the product's own.
                        String serializedDocId = null;
                        boolean offerFound = false;
                        if (!TextUtils.isEmpty(offerToken)) {
                            List offers = details.oneTimeOfferDetails;
                            if (offers != null) {
                                ArrayList offerList = (ArrayList) offers;
                                if (!offerList.isEmpty()) {
                                    for (Object offerItem : offerList) {
                                        OneTimeOfferDto offer = (OneTimeOfferDto) offerItem;
                                        if (!TextUtils.isEmpty(offer.serializedDocId) && Objects.equals(offer.offerToken, offerToken)) {
                                            serializedDocId = offer.serializedDocId;
                                            offerFound = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (!offerFound) {
                            serializedDocId = details.serializedDocId;
                        }
                        // Example: offer token t1 checked against offers (t0, d0) and (t1, d1)
                        // picks d1. With no match or an empty token, the product's own doc id is
                        // used, and an empty result adds nothing.
                        if (!TextUtils.isEmpty(serializedDocId)) {
                            serializedDocIds.add(serializedDocId);
                        }
                        // Index 0 is the primary product and goes elsewhere. Example: products A,
                        // B and C give additionalSkus [B, C] with their types in the same order.
                        if (i1 > 0) {
                            additionalSkus.add(((BillingFlowItem) ListProtector.get(productParams, i1)).productDetails.productId);
                            additionalSkuTypes.add(((BillingFlowItem) ListProtector.get(productParams, i1)).productDetails.productType);
                        }
                    }
                    // The offer token list is put unconditionally, so the key check below fires
                    // whenever this branch ran and offer tokens are unsupported.
                    ViewUtils5.putStringList(bundle, "SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    if (!autoPayThresholds.isEmpty()) {
                        ViewUtils5.putList(bundle, "autoPayBalanceThresholdList", autoPayThresholds);
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        ViewUtils5.putStringList(bundle, "skuDetailsTokens", skuDetailsTokens);
                    }
                    if (!serializedDocIds.isEmpty()) {
                        ViewUtils5.putStringList(bundle, "SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    if (!additionalSkus.isEmpty()) {
                        ViewUtils5.putStringList(bundle, "additionalSkus", additionalSkus);
                        ViewUtils5.putStringList(bundle, "additionalSkuTypes", additionalSkuTypes);
                    }
                }
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !this.offerIdTokenSupported) {
                    ResponseCode offerTokenNotSupported = ResponseCode.OFFER_ID_TOKEN_NOT_SUPPORTED;
                    BillingResult2 offerTokenResult = BillingResults.OFFER_ID_TOKEN_UNSUPPORTED;
                    notifyFlowError(offerTokenNotSupported, offerTokenResult, transactionId, z);
                    postResultOnMainThread(offerTokenResult);
                    return offerTokenResult;
                }
                boolean hasSkuPackage;
                // When the first product's JSON packageName is non-empty, it is sent as
                // skuPackageName and makes the API 15 choice below possible.
                if (!TextUtils.isEmpty(firstParams.productDetails.json.optString("packageName"))) {
                    ViewUtils5.putString("skuPackageName", firstParams.productDetails.json.optString("packageName"), bundle);
                    hasSkuPackage = true;
                } else {
                    hasSkuPackage = false;
                }
                if (!TextUtils.isEmpty(null)) {
                    ViewUtils5.putString("accountName", null, bundle);
                }
                // When the launching activity carries a PROXY_PACKAGE extra, that package is
                // forwarded along with its versionName; each extra read is wrapped so that an
                // exception leaves the value null.
                Intent activityIntent = activity.getIntent();
                if (activityIntent != null) {
                    String proxyPackageCheck = null;
                    try {
                        proxyPackageCheck = activityIntent.getStringExtra("PROXY_PACKAGE");
                    } catch (Exception e) {
                    }
                    if (!TextUtils.isEmpty(proxyPackageCheck)) {
                        String proxyPackage = null;
                        try {
                            proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                        } catch (Exception e) {
                        }
                        ViewUtils5.putString("proxyPackage", proxyPackage, bundle);
                        try {
                            ViewUtils5.putString("proxyPackageVersion",
                                    ViewUtils5.getPackageInfo(this.context.getPackageManager(), proxyPackage, 0).versionName, bundle);
                        } catch (Exception e) {
                            // The helper does not declare NameNotFoundException, so it is told apart here.
                            if (!(e instanceof PackageManager.NameNotFoundException)) {
                                throw e;
                            }
                            // A proxy package that is not installed still gets a
                            // proxyPackageVersion entry, holding a fixed marker text instead of a
                            // version.
                            ViewUtils5.putString("proxyPackageVersion", "package not found", bundle);
                        }
                    }
                }
                // Picks the buy API version from the flags: 17 for product details with a
                // non-empty list, else 15 for cross-app with a package name, else 9 with pending
                // purchases, else 6. A non-empty product list without productDetailsSupported was
                // rejected earlier, so the product path reaches here with 17.
                int apiVersion = this.productDetailsSupported && !productParams.isEmpty() ? 17
                        : this.crossAppSupported && hasSkuPackage ? 15
                        : this.pendingPurchasesSupported ? 9 : 6;
                future = submitWithTimeout(new BuyIntentCallable(this, apiVersion, sku, type, billingFlowParams, bundle), 5000L, null, this.mainHandler, getOrCreateExecutor());
            } else {
                future = submitWithTimeout(new BundleQueryCallable(this, sku, type), 5000L, null, this.mainHandler, getOrCreateExecutor());
            }
            try {
                // A null future means submission to the executor failed, which is reported as
                // MISSING_RESULT_FROM_EXECUTE_ASYNC.
                if (future == null) {
                    ResponseCode missingResult = ResponseCode.MISSING_RESULT_FROM_EXECUTE_ASYNC;
                    BillingResult2 executionFailed = BillingResults.EXECUTION_FAILED;
                    notifyFlowError(missingResult, executionFailed, transactionId, z);
                    postResultOnMainThread(executionFailed);
                    return executionFailed;
                }
                // Blocks the calling thread for up to 5000 ms; a CancellationException from the
                // future is handled the same way as a TimeoutException.
                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = BillingLogger.getResponseCode(bundle, "BillingClient");
                String debugMessage = BillingLogger.getDebugMessage(bundle, "BillingClient");
                if (responseCode != 0) {
                    BillingResult2 result = BillingResults.create(responseCode, debugMessage);
                    // The failure reason comes from the bundle's LOG_REASON. An Integer maps
                    // through ResponseCode.forNumber, and a missing value, another type or a read
                    // error gives REASON_UNSPECIFIED, which is then replaced by
                    // BILLING_RESULT_RECEIVED_FROM_PHONESKY.
                    ResponseCode reason;
                    try {
                        if (bundle == null) {
                            reason = ResponseCode.REASON_UNSPECIFIED;
                        } else {
                            Object logReason;
                            try {
                                logReason = bundle.get("LOG_REASON");
                            } catch (Exception | OutOfMemoryError e) {
                                logReason = null;
                            }
                            if (logReason == null) {
                                reason = ResponseCode.REASON_UNSPECIFIED;
                            } else if (logReason instanceof Integer) {
                                reason = ResponseCode.forNumber((Integer) logReason);
                            } else {
                                String name = logReason.getClass().getName();
                                StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("Unexpected type for bundle log reason: ").append(name));
                                reason = ResponseCode.REASON_UNSPECIFIED;
                            }
                        }
                    } catch (Throwable th3) {
                        "Failed to get log reason from bundle: ".concat(String.valueOf(th3.getMessage()));
                        reason = ResponseCode.REASON_UNSPECIFIED;
                    }
                    if (reason == ResponseCode.REASON_UNSPECIFIED) {
                        reason = ResponseCode.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                    }
                    // ADDITIONAL_LOG_DETAILS, when readable, becomes the detail text of the
                    // failure event.
                    String logDetails;
                    if (bundle != null) {
                        try {
                            logDetails = bundle.getString("ADDITIONAL_LOG_DETAILS");
                        } catch (Throwable th4) {
                            "Failed to get additional log details from bundle: ".concat(String.valueOf(th4.getMessage()));
                            logDetails = null;
                        }
                    } else {
                        logDetails = null;
                    }
                    try {
                        int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
                        ApiFailure failure = ApiResultUtil.createFailure(reason, 2, result, logDetails, ActionType.BROADCAST_ACTION_UNSPECIFIED);
                        ((ApiResultListener) this.eventLogger).reportFailure(failure, this.sdkVersion, transactionId, z);
                    } catch (Throwable e) {
                    }
                    postResultOnMainThread(result);
                    return result;
                }
                // The PendingIntent from BUY_INTENT is forwarded to ProxyBillingActivity together
                // with the transaction id and the reconnect flag.
                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                intent.putExtra("billingClientTransactionId", transactionId);
                intent.putExtra("wasServiceAutoReconnected", z);
                startActivityForBilling(activity, intent);
            } catch (TimeoutException e2) {
                ResponseCode timeoutCode = ResponseCode.LAUNCH_BILLING_FLOW_TIMEOUT;
                BillingResult2 timeoutResult = BillingResults.LAUNCH_TIMEOUT;
                String description = ApiResultUtil.describeException(e2);
                try {
                    ApiFailure failure = ApiResultUtil.createFailure(timeoutCode, 2, timeoutResult, description, ActionType.BROADCAST_ACTION_UNSPECIFIED);
                    ((ApiResultListener) this.eventLogger).reportFailure(failure, this.sdkVersion, transactionId, z);
                } catch (Throwable th5) {
                }
                postResultOnMainThread(timeoutResult);
                return timeoutResult;
            } catch (CancellationException e3) {
                ResponseCode timeoutCode = ResponseCode.LAUNCH_BILLING_FLOW_TIMEOUT;
                BillingResult2 timeoutResult = BillingResults.LAUNCH_TIMEOUT;
                String description = ApiResultUtil.describeException(e3);
                try {
                    ApiFailure failure = ApiResultUtil.createFailure(timeoutCode, 2, timeoutResult, description, ActionType.BROADCAST_ACTION_UNSPECIFIED);
                    ((ApiResultListener) this.eventLogger).reportFailure(failure, this.sdkVersion, transactionId, z);
                } catch (Throwable th7) {
                }
                postResultOnMainThread(timeoutResult);
                return timeoutResult;
            } catch (Exception e4) {
                ResponseCode exceptionCode = ResponseCode.LAUNCH_BILLING_FLOW_EXCEPTION;
                BillingResult2 exceptionResult = BillingResults.SERVICE_DISCONNECTED;
                String description = ApiResultUtil.describeException(e4);
                try {
                    ApiFailure failure = ApiResultUtil.createFailure(exceptionCode, 2, exceptionResult, description, ActionType.BROADCAST_ACTION_UNSPECIFIED);
                    ((ApiResultListener) this.eventLogger).reportFailure(failure, this.sdkVersion, transactionId, z);
                } catch (Throwable th6) {
                }
                postResultOnMainThread(exceptionResult);
                return exceptionResult;
            }
            return BillingResults.OK;
        }
        // Reached when connectionHelper or its listener is null; this result is logged and
        // returned but not posted to the main thread.
        ResponseCode missingListener = ResponseCode.MISSING_LISTENER;
        BillingResult2 listenerMissing = BillingResults.LISTENER_MISSING;
        try {
            int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
            ApiFailure failure = ApiResultUtil.createFailure(missingListener, 2, listenerMissing, null, ActionType.BROADCAST_ACTION_UNSPECIFIED);
            ((ApiResultListener) this.eventLogger).reportFailure(failure, this.sdkVersion, transactionId);
        } catch (Throwable e) {
        }
        return listenerMissing;
    }

    /**
     * The asynchronous queries share one shape. Each submits its task with a 30000 ms timeout and
     * a timeout runnable on the caller's looper handler. Only when submission fails is the
     * callback invoked here, synchronously, with getCurrentStateResult and empty data.
     */
    @Override
    public void queryProductDetailsAsync(ProductQuery3 productDetailsParams, ResultCallback87 callback) {
        if (submitWithTimeout(new QueryProductDetailsAsyncTask(this, callback, productDetailsParams), 30000L, new AsyncTimeoutRunnable(this, callback), getCallbackHandler(), getOrCreateExecutor()) == null) {
            BillingResult2 xo = getCurrentStateResult();
            sendResultEvent(7, xo, ResponseCode.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            callback.onResult(xo, new ProductLists(ImmutableList.empty(), ImmutableList.empty()));
        }
    }

    @Override
    public final void queryPurchasesAsync(PurchaseQueryParams purchaseQueryParams, PurchaseQueryListener purchaseQueryListener) {
        String str = purchaseQueryParams.productType;
        // Only productType from the params reaches the task.
        if (submitWithTimeout(new PurchaseQueryTask(this, purchaseQueryListener, str), 30000L, new PurchaseQueryTimeout(this, purchaseQueryListener), getCallbackHandler(), getOrCreateExecutor()) == null) {
            BillingResult2 xo = getCurrentStateResult();
            sendResultEvent(9, xo, ResponseCode.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            purchaseQueryListener.onQueryResult(xo, ImmutableList.empty());
        }
    }

    @Override
    public final void queryPurchaseHistoryAsync(PurchaseHistoryResponseListener purchaseHistoryResponseListener) {
        if (submitWithTimeout(new PurchaseHistoryListenerImpl(this, purchaseHistoryResponseListener), 30000L, new PurchaseHistoryTimeout(this, purchaseHistoryResponseListener), getCallbackHandler(), getOrCreateExecutor()) == null) {
            // notifyFailure logs a debug event with the exception description (none here) and
            // calls onResponse with the state result.
            notifyFailure(purchaseHistoryResponseListener, 1, getCurrentStateResult(), ResponseCode.MISSING_RESULT_FROM_EXECUTE_ASYNC, null);
        }
    }

    @Override
    public final void queryPurchases(ResultCallback86 queryResultCallback) {
        if (submitWithTimeout(new QueryPurchasesTask(this, queryResultCallback), 30000L, new QueryPurchasesTimeout(this, queryResultCallback), getCallbackHandler(), getOrCreateExecutor()) == null) {
            BillingResult2 xo = getCurrentStateResult();
            sendResultEvent(13, xo, ResponseCode.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            // On submission failure the callback receives null as its data argument.
            queryResultCallback.deliver(xo, null);
        }
    }

    @Override
    public void consumePurchase(LabelHolder consumeParams, ConsumeListener2 purchaseResultListener) {
        if (submitWithTimeout(new ConsumePurchaseTask(this, purchaseResultListener, consumeParams), 30000L, new ListenerResultRunnable(this, purchaseResultListener, consumeParams), getCallbackHandler(), getOrCreateExecutor()) == null) {
            BillingResult2 xo = getCurrentStateResult();
            sendResultEvent(4, xo, ResponseCode.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            // The listener receives consumeParams.label alongside the state result.
            purchaseResultListener.onConsumeResponse(xo, consumeParams.label);
        }
    }

    @Override
    public void acknowledgePurchase(TextHolder7 acknowledgePurchaseParams, PurchaseListener3 listener) {
        if (submitWithTimeout(new AcknowledgePurchaseTask(this, listener, acknowledgePurchaseParams), 30000L, new AcknowledgeTimeout(this, listener), getCallbackHandler(), getOrCreateExecutor()) == null) {
            BillingResult2 xo = getCurrentStateResult();
            sendResultEvent(3, xo, ResponseCode.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            listener.onAcknowledge(xo);
        }
    }

    /**
     * Submits directly rather than through submitWithTimeout, with the cancel timer fixed at 28500
     * ms, which is 95 percent of 30000 ms. A rejected submission or a handler failure lands in the
     * catch and is reported through notifyQueryFailure with a null result.
     */
    @Override
    public final void verifyPurchaseAsync(PurchaseVerifyCallback verifyCallback, PurchaseVerifyParams verifyParams) {
        try {
            VerifyPurchaseTask task = new VerifyPurchaseTask(this, verifyCallback, verifyParams);
            VerifyPurchaseTimeout verifyTimeout = new VerifyPurchaseTimeout(this, verifyCallback);
            Handler handler = getCallbackHandler();
            Future future = getOrCreateExecutor().submit(task);
            ViewUtils5.postDelayed(28500L, handler, new FutureCancelTask(future, verifyTimeout));
        } catch (Exception e) {
            notifyQueryFailure(verifyCallback, getCurrentStateResult(), ResponseCode.MISSING_RESULT_FROM_EXECUTE_ASYNC, e);
        }
    }

    /**
     * Matches the feature with a string switch, so a null feature throws NullPointerException once
     * the client is connected. Each known feature turns one capability flag into OK or its own
     * unsupported result and logs it with its own event code. Some features share a flag: ccc and
     * eee both read multiItemSupported, ggg and hhh both read billingConfigSupported, and kkk and
     * mmm both read externalOfferSupported.
     */
    @Override
    public final BillingResult2 isFeatureSupported(String feature) {
        // When not ready, SERVICE_DISCONNECTED is returned; a non-zero response code on that
        // constant logs a failure event with code 5, and a zero code logs a success event.
        if (!ensureConnected()) {
            BillingResult2 serviceDisconnected = BillingResults.SERVICE_DISCONNECTED;
            ResponseCode responseCode = ResponseCode.SERVICE_CONNECTION_NOT_READY;
            if (serviceDisconnected.responseCode != 0) {
                sendResultEvent(5, serviceDisconnected, responseCode);
            } else {
                try {
                    int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
                    logSuccessEvent(ApiResultUtil.createSuccess(5, ActionType.BROADCAST_ACTION_UNSPECIFIED));
                    return serviceDisconnected;
                } catch (Throwable e) {
                }
            }
            return serviceDisconnected;
        }
        BillingResult2 defaultResult = BillingResults.DEFAULT;
        BillingResult2 result;
        boolean z;
        ResponseCode responseCode;
        switch (feature) {
            case "subscriptions":
                if (this.subscriptionsSupported) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.SUBSCRIPTIONS_UNSUPPORTED;
                }
                sendResponseCodeEvent(2, result, ResponseCode.SUBSCRIPTIONS_NOT_SUPPORTED);
                return result;
            case "subscriptionsUpdate":
                if (this.subscriptionsUpdateSupported) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.SUBSCRIPTIONS_UPDATE_UNSUPPORTED;
                }
                sendResponseCodeEvent(3, result, ResponseCode.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED);
                return result;
            case "priceChangeConfirmation":
                if (this.priceChangeConfirmationSupported) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.PRICE_CHANGE_UNSUPPORTED;
                }
                sendResponseCodeEvent(4, result, ResponseCode.PRICE_CHANGE_CONFIRMATION_NOT_SUPPORTED);
                return result;
            case "aaa":
                z = this.crossAppSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.CROSS_APP_UNSUPPORTED;
                }
                responseCode = ResponseCode.CROSS_APP_NOT_SUPPORTED;
                sendResponseCodeEvent(6, result, responseCode);
                return result;
            case "bbb":
                z = this.inAppMessagesSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.IN_APP_MESSAGE_UNSUPPORTED;
                }
                responseCode = ResponseCode.IN_APP_MESSAGE_NOT_SUPPORTED;
                sendResponseCodeEvent(5, result, responseCode);
                return result;
            case "ccc":
                z = this.multiItemSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.MULTI_ITEM_UNSUPPORTED;
                }
                responseCode = ResponseCode.MULTI_ITEM_NOT_SUPPORTED;
                sendResponseCodeEvent(8, result, responseCode);
                return result;
            case "ddd":
                z = this.offerIdTokenSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.OFFER_ID_TOKEN_UNSUPPORTED;
                }
                responseCode = ResponseCode.OFFER_ID_TOKEN_NOT_SUPPORTED;
                sendResponseCodeEvent(7, result, responseCode);
                return result;
            case "eee":
                z = this.multiItemSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.MULTI_ITEM_UNSUPPORTED;
                }
                responseCode = ResponseCode.PBL_FOR_PAYMENTS_GATEWAY_BUYFLOW_NOT_SUPPORTED;
                sendResponseCodeEvent(9, result, responseCode);
                return result;
            case "fff":
                z = this.productDetailsSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
                }
                responseCode = ResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED;
                sendResponseCodeEvent(10, result, responseCode);
                return result;
            case "ggg":
                z = this.billingConfigSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.BILLING_CONFIG_UNSUPPORTED;
                }
                responseCode = ResponseCode.GET_BILLING_CONFIG_NOT_SUPPORTED;
                sendResponseCodeEvent(11, result, responseCode);
                return result;
            case "hhh":
                z = this.billingConfigSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.SERIALIZED_DOCID_UNSUPPORTED;
                }
                responseCode = ResponseCode.QUERY_PRODUCT_DETAILS_WITH_SERIALIZED_DOCID_NOT_SUPPORTED;
                sendResponseCodeEvent(12, result, responseCode);
                return result;
            case "iii":
                z = this.developerAccountSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.DEVELOPER_ACCOUNT_UNSUPPORTED;
                }
                responseCode = ResponseCode.QUERY_PRODUCT_DETAILS_WITH_DEVELOPER_SPECIFIED_ACCOUNT_NOT_SUPPORTED;
                sendResponseCodeEvent(13, result, responseCode);
                return result;
            case "jjj":
                z = this.alternativeBillingOnlySupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.ALTERNATIVE_BILLING_ONLY_UNSUPPORTED;
                }
                responseCode = ResponseCode.ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED;
                sendResponseCodeEvent(14, result, responseCode);
                return result;
            case "kkk":
                z = this.externalOfferSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.EXTERNAL_OFFER_UNSUPPORTED;
                }
                responseCode = ResponseCode.EXTERNAL_OFFER_NOT_SUPPORTED;
                sendResponseCodeEvent(18, result, responseCode);
                return result;
            case "lll":
                z = this.seasonPassSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.MULTI_ITEM_SEASON_PASS_UNSUPPORTED;
                }
                responseCode = ResponseCode.MULTI_ITEM_WITH_SEASON_PASS_NOT_SUPPORTED;
                sendResponseCodeEvent(19, result, responseCode);
                return result;
            case "mmm":
                z = this.externalOfferSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.AUTO_PAY_UNSUPPORTED;
                }
                responseCode = ResponseCode.AUTO_PAY_NOT_SUPPORTED;
                sendResponseCodeEvent(20, result, responseCode);
                return result;
            case "nnn":
                z = this.suspendedSubscriptionsSupported;
                if (z) {
                    result = BillingResults.OK;
                } else {
                    result = BillingResults.SUSPENDED_SUBSCRIPTIONS_UNSUPPORTED;
                }
                responseCode = ResponseCode.INCLUDE_SUSPENDED_SUBSCRIPTIONS_NOT_SUPPORTED;
                sendResponseCodeEvent(21, result, responseCode);
                return result;
            default:
                break;
        }
        "Unsupported feature: ".concat(feature);
        // Strings outside the cases give UNKNOWN_FEATURE, logged with event code 1.
        result = BillingResults.UNKNOWN_FEATURE;
        sendResponseCodeEvent(1, result, ResponseCode.UNKNOWN_FEATURE);
        return result;
    }

    /**
     * Throws for a null activity before anything is logged. Otherwise it uses the same direct
     * submit and 28500 ms cancel timer as verifyPurchaseAsync, and failures are reported as
     * SERVICE_CALL_EXCEPTION.
     */
    @Override
    public final void launchPriceChangeFlow(Activity activity, MediaSource9 productDetailsParams, PurchaseQueryListener2 responseListener) {
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid activity.");
        }
        try {
            PriceChangeFlowTask task = new PriceChangeFlowTask(this, responseListener, productDetailsParams, activity);
            PriceChangeTimeout priceChangeTimeout = new PriceChangeTimeout(this, responseListener);
            Handler handler = getCallbackHandler();
            Future future = getOrCreateExecutor().submit(task);
            ViewUtils5.postDelayed(28500L, handler, new FutureCancelTask(future, priceChangeTimeout));
        } catch (Exception e) {
            notifyPurchaseFailure(responseListener, getCurrentStateResult(), ResponseCode.SERVICE_CALL_EXCEPTION, e);
        }
    }

    /**
     * Returns null instead of throwing when the executor rejects the task, and callers that check
     * treat null as MISSING_RESULT_FROM_EXECUTE_ASYNC. The timer fires at 95 percent of timeout,
     * earlier than a wait of the full timeout: 30000 ms gives 28500 ms and 5000 ms gives 4750 ms.
     * The runnable may be null, as in the launch paths.
     */
    public static Future submitWithTimeout(Callable callable, long timeout, Runnable runnable, Handler handler, ExecutorService executorService) {
        Future future;
        try {
            future = executorService.submit(callable);
        } catch (Exception e) {
            return null;
        }
        double doubleValue = 0.95d;
        long tmp = (long) ((double) timeout * doubleValue);
        ViewUtils5.postDelayed(tmp, handler, new FutureTimeoutTask(future, runnable));
        return future;
    }

    public final void readPackageName() {
        if (!TextUtils.isEmpty(null)) {
            return;
        }
        this.context.getPackageName();
    }

    /**
     * Builds a failure event with no detail text; any Throwable raised while building or logging
     * is swallowed, so logging cannot break the calling operation.
     */
    public final void sendResultEvent(int i, BillingResult2 xo, ResponseCode responseCode) {
        try {
            int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
            logFailureEvent(ApiResultUtil.createFailure(responseCode, i, xo, null, ActionType.BROADCAST_ACTION_UNSPECIFIED));
        } catch (Throwable th) {
        }
    }

    /**
     * Same as sendResultEvent, but with a detail string, which callers fill with an exception
     * description.
     */
    public final void sendDebugEvent(ResponseCode responseCode, int i, BillingResult2 xo, String str) {
        try {
            int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
            logFailureEvent(ApiResultUtil.createFailure(responseCode, i, xo, str, ActionType.BROADCAST_ACTION_UNSPECIFIED));
        } catch (Throwable th) {
        }
    }

    /**
     * Tags the failure with the current sdkVersion; exceptions from the cast or from the listener
     * are swallowed.
     */
    public final void logFailureEvent(ApiFailure failure) {
        try {
            ApiConstants2 logger = this.eventLogger;
            int version = this.sdkVersion;
            ((ApiResultListener) logger).logFailure(failure, version);
        } catch (Throwable th) {
        }
    }

    /**
     * Before each success log, this replaces listener.clientInfo with a copy whose apiVersion is
     * the current sdkVersion, so the listener's later events also carry that version.
     */
    public final void logSuccessEvent(ApiSuccess success) {
        int version;
        ApiResultListener listener;
        try {
            ApiConstants2 logger = this.eventLogger;
            version = this.sdkVersion;
            listener = (ApiResultListener) logger;
            listener.getClass();
        } catch (Throwable th) {
            return;
        }
        try {
            ProtoBuilderBase builder = (ApiEmptyBuilder) listener.clientInfo.toBuilder();
            builder.ensureMutable();
            ApiEmpty.setApiVersion((ApiEmpty) builder.message, version);
            listener.logSuccess(success, listener.clientInfo = (ApiEmpty) builder.buildMessage());
        } catch (Throwable th) {
        }
    }

    /**
     * Connection-status failure with event code 6, whose service flags hold the attempt number and
     * the reconnect flag, as in reportAlreadyConnected.
     */
    public final void sendStatusEvent(int i, BillingResult2 xo, ResponseCode responseCode) {
        try {
            int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
            ApiFailureBuilder builder = (ApiFailureBuilder) ApiResultUtil.createFailure(responseCode, 6, xo, null, ActionType.BROADCAST_ACTION_UNSPECIFIED).toBuilder();
            ServiceFlagsMessageBuilder serviceFlags = ServiceFlagsMessage.newBuilder();
            serviceFlags.setEnabled(i > 0);
            serviceFlags.setCount(i);
            builder.setServiceFlags(serviceFlags);
            logFailureEvent((ApiFailure) builder.buildMessage());
        } catch (Throwable th) {
        }
    }

    /**
     * Buy-flow failure with event code 2, logged with the transaction id and the reconnect flag;
     * if building the event fails, nothing is logged.
     */
    public final void notifyFlowError(ResponseCode responseCode, BillingResult2 xo, long transactionId, boolean reconnected) {
        ApiFailure createFailure;
        try {
            int noErrorCode = ApiResultUtil.NO_ERROR_CODE;
            createFailure = ApiResultUtil.createFailure(responseCode, 2, xo, null, ActionType.BROADCAST_ACTION_UNSPECIFIED);
        } catch (Throwable th) {
            return;
        }
        try {
            ApiConstants2 logger = this.eventLogger;
            int version = this.sdkVersion;
            ((ApiResultListener) logger).reportFailure(createFailure, version, transactionId, reconnected);
        } catch (Throwable th2) {
        }
    }

    /**
     * Logs with event code 7 and returns a result that carries the code and the debug message with
     * two empty lists.
     */
    public final PurchaseHistoryResult createEmptyPurchasesResult(BillingResult2 xo, ResponseCode responseCode, Exception e) {
        sendDebugEvent(responseCode, 7, xo, ApiResultUtil.describeException(e));
        return new PurchaseHistoryResult(xo.responseCode, xo.debugMessage, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Builds a failure with error code 30 whose detail holds response code i, the optional reason
     * and the exception description. Unlike the other senders, it calls deliver outside the try
     * (with null if building failed) and attaches no sdkVersion.
     */
    public final void sendErrorEvent(int i, ResponseCode responseCode, Exception e) {
        ApiConstants2 logger = this.eventLogger;
        String describeException = ApiResultUtil.describeException(e);
        ApiFailure createFailure = null;
        try {
            BillingResultDetailBuilder newBuilder = BillingResultDetail.newBuilder();
            newBuilder.setResponseCode(i);
            if (responseCode != null) {
                newBuilder.setReason(responseCode);
            }
            if (describeException != null) {
                newBuilder.ensureMutable();
                BillingResultDetail.setSource((BillingResultDetail) newBuilder.message, describeException);
            }
            ApiFailureBuilder r = ApiFailure.newBuilder();
            r.setResultDetail(newBuilder);
            r.setErrorCode(30);
            createFailure = (ApiFailure) r.buildMessage();
        } catch (Throwable th) {
        }
        ((ApiResultListener) logger).deliver(createFailure);
    }

    public final void notifyFailure(PurchaseHistoryResponseListener purchaseHistoryResponseListener, int i, BillingResult2 xo, ResponseCode responseCode, Exception e) {
        sendDebugEvent(responseCode, 33, xo, ApiResultUtil.describeException(e));
        purchaseHistoryResponseListener.onResponse(xo);
    }

    public final void notifyConsumeFailure(ConsumeListener2 purchaseResultListener, String str, BillingResult2 xo, ResponseCode responseCode, Exception e) {
        sendDebugEvent(responseCode, 4, xo, ApiResultUtil.describeException(e));
        purchaseResultListener.onConsumeResponse(xo, str);
    }

    public final void notifyQueryFailure(PurchaseVerifyCallback queryResultCallback, BillingResult2 xo, ResponseCode responseCode, Exception e) {
        sendDebugEvent(responseCode, 35, xo, ApiResultUtil.describeException(e));
        queryResultCallback.onVerifyResult(xo, null);
    }

    public final void notifyPurchaseFailure(PurchaseQueryListener2 responseListener, BillingResult2 xo, ResponseCode responseCode, Exception e) {
        sendDebugEvent(responseCode, 37, xo, ApiResultUtil.describeException(e));
        responseListener.onResponse(xo);
    }

    /**
     * DISCONNECTED (0) and CLOSED (3) give SERVICE_DISCONNECTED; CONNECTING or CONNECTED give
     * SERVICE_ERROR.
     */
    public final BillingResult2 getCurrentStateResult() {
        int[] iArr = {0, 3};
        synchronized (this.lock) {
            int i = 0;
            while (i < 2) {
                if (this.clientState == iArr[i]) {
                    return BillingResults.SERVICE_DISCONNECTED;
                }
                i++;
            }
        }
        return BillingResults.SERVICE_ERROR;
    }

    @Override
    public final int getConnectionState() {
        // Returns the raw state, 0 to 3, read under lock.
        int i;
        synchronized (this.lock) {
            i = this.clientState;
        }
        return i;
    }

    /**
     * Callbacks and timeout timers run on the caller's looper when it has one, and a thread
     * without a looper falls back to the main handler. A new handler is created on each call.
     */
    public final Handler getCallbackHandler() {
        return Looper.myLooper() == null ? this.mainHandler : new BPEAHandler(Looper.myLooper());
    }

    /**
     * The answer comes from isReadyState alone; the reconnect result only decides whether a
     * success line is logged. An InterruptedException restores the thread's interrupt flag instead
     * of being lost.
     */
    public final boolean ensureConnected() {
        try {
            ReconnectResult reconnectResult = createReconnectResult(1);
            ImmediateFuture future = (ImmediateFuture) reconnectResult;
            int responseCode = ((BillingResult2) future.value).responseCode;
            if (responseCode == 0) {
                BillingLogger.logInfo("BillingClient", "Reconnection succeeded with result: " + responseCode);
            }
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                ViewUtils5.currentThread().interrupt();
            }
        }
        return isReadyState();
    }

    /**
     * Returns an already-completed future holding OK for any attempt number, so callers see a
     * result at once without waiting.
     */
    public static final ReconnectResult createReconnectResult(int attempt) {
        BillingLogger.logInfo("BillingClient", "Already connected or not opted into auto reconnection.");
        BillingResult2 result = BillingResults.OK;
        return new ImmediateFuture(result);
    }

    /**
     * Makes up to three attempts inside a 30000 ms budget measured by the stopwatch, sleeping
     * 2^(i-1) seconds between them: 1000 ms after the first attempt and 2000 ms after the second.
     * It stops early when the remaining budget is smaller than the next backoff, and an
     * interrupted sleep restores the flag and stops. The return value is isReadyState, not the
     * attempt's result.
     */
    public final boolean reconnectWithBackoff() {
        NanoClock nanoClock = this.clock;
        Stopwatch6 stopwatch = new Stopwatch6(nanoClock);
        stopwatch.start();
        int i = 1;
        long timer = 30000L;
        while (i <= 3) {
            try {
                if (Math.max(0L, timer) <= 0L) {
                    return isReadyState();
                }
                ReconnectResult reconnectResult = createReconnectResult(i);
                int result = ((BillingResult2) ((ImmediateFuture) reconnectResult).value).responseCode;
                if (result == 0) {
                    BillingLogger.logInfo("BillingClient", "Reconnection succeeded with result: " + result);
                    return isReadyState();
                }
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    ViewUtils5.currentThread().interrupt();
                }
            }
            // Remaining budget in ms is 30000 minus the elapsed time, where elapsed is the current
            // running span plus any accumulated nanos. Example: 1.2 s elapsed leaves 28800.
            timer = 30000L - TimeUnit.MILLISECONDS.convert(
                    stopwatch.isRunning ? stopwatch.clock.now() - stopwatch.startTime + stopwatch.elapsed : stopwatch.elapsed,
                    TimeUnit.NANOSECONDS);
            long backoff = (long) Math.pow(2.0, i - 1) * 1000L;
            if (timer < backoff) {
                return isReadyState();
            }
            // The third attempt is the last, so there is no sleep after it.
            if (i >= 3) {
                break;
            }
            try {
                if (backoff > 0L) {
                    Thread.sleep(backoff);
                    timer = 30000L - TimeUnit.MILLISECONDS.convert(
                            stopwatch.isRunning ? stopwatch.clock.now() - stopwatch.startTime + stopwatch.elapsed : stopwatch.elapsed,
                            TimeUnit.NANOSECONDS);
                }
                i++;
                continue;
            } catch (InterruptedException e2) {
                ViewUtils5.currentThread().interrupt();
            }
            break;
        }
        return isReadyState();
    }

    /**
     * Returns the first problem found as response code 5 with a message, else OK. Checks, in
     * order: the same product type (play_pass_subs may mix in), an offer token for each product
     * with subscription offers, unique product ids, one package name unless either side is
     * play_pass_subs, and autopay on the first item's offer. The list must be non-empty, which the
     * caller ensures. Example: [A inapp, B subs] fails at B with the same-ProductType message.
     */
    private BillingResult2 validateProductDetailsParams(ImmutableList items) {
        BillingFlowItem first = (BillingFlowItem) items.get(0);
        for (int i = 1; i < items.size(); i++) {
            BillingFlowItem item = (BillingFlowItem) items.get(i);
            if (!item.productDetails.productType.equals(first.productDetails.productType) && !item.productDetails.productType.equals("play_pass_subs")) {
                return BillingResults.create(5, "All products should have same ProductType.");
            }
        }
        String optString = first.productDetails.json.optString("packageName");
        HashMap hashMap = new HashMap<>();
        HashSet hashSet = new HashSet<>();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            BillingFlowItem params2 = (BillingFlowItem) ListProtector.get(items, i);
            params2.getClass();
            ProductDetailsDto productDetails = params2.productDetails;
            if (productDetails.subscriptionOfferDetails != null && params2.offerToken == null) {
                return BillingResults.create(5, ViewUtils5.format("offerToken is required for constructing ProductDetailsParams for subscriptions. Missing value for product id: %s", new Object[]{productDetails.productId}));
            }
            if (hashMap.containsKey(productDetails.productId)) {
                return BillingResults.create(5, ViewUtils5.format("ProductId can not be duplicated. Invalid product id: %s.", new Object[]{params2.productDetails.productId}));
            }
            hashMap.put(params2.productDetails.productId, params2);
            // Package names are compared with the first item's JSON packageName; optString returns
            // the same default for a missing key, so two products that both lack it compare equal.
            if (!first.productDetails.productType.equals("play_pass_subs")
                    && !params2.productDetails.productType.equals("play_pass_subs")
                    && !optString.equals(params2.productDetails.json.optString("packageName"))) {
                return BillingResults.create(5, "All products must have the same package name.");
            }
        }
        for (Object oldProductId : hashSet) {
            if (hashMap.containsKey(oldProductId)) {
                hashMap.get(oldProductId).getClass();
                return BillingResults.create(5, ViewUtils5.format("OldProductId must not be one of the products to be purchased. Invalid old product id: %s.", new Object[]{oldProductId}));
            }
        }
        // Only the first item's offer that matches its token is checked, and a match that has
        // autoPayDetails is rejected.
        List offers = first.productDetails.oneTimeOfferDetails;
        String offerToken = first.offerToken;
        if (offerToken != null && offers != null) {
            for (Object offerItem : (ArrayList) offers) {
                OneTimeOfferDto offer = (OneTimeOfferDto) offerItem;
                if (offerToken.equals(offer.offerToken)) {
                    if (offer.autoPayDetails != null) {
                        return BillingResults.create(5, "Both autoPayDetails and autoPayBalanceThreshold is required for constructing ProductDetailsParams for autopay.");
                    }
                    break;
                }
            }
        }
        return BillingResults.OK;
    }

    public final PurchaseResult2 createPurchaseResult(BillingResult2 xo, ResponseCode responseCode, Exception e) {
        sendDebugEvent(responseCode, 9, xo, ApiResultUtil.describeException(e));
        return new PurchaseResult2(xo, null);
    }

    /**
     * CLOSED is sticky: once the state is 3, no transition happens, not even back to DISCONNECTED.
     * Any value other than 0, 1 or 2 is logged as CLOSED.
     */
    public final void setClientState(int newState) {
        synchronized (this.lock) {
            if (this.clientState == 3) {
                return;
            }
            int oldState = this.clientState;
            String oldStateStr;
            String newStateStr;
            if (oldState == 0) {
                oldStateStr = "DISCONNECTED";
            } else if (oldState == 1) {
                oldStateStr = "CONNECTING";
            } else if (oldState == 2) {
                oldStateStr = "CONNECTED";
            } else {
                oldStateStr = "CLOSED";
            }
            if (newState == 0) {
                newStateStr = "DISCONNECTED";
            } else if (newState == 1) {
                newStateStr = "CONNECTING";
            } else if (newState == 2) {
                newStateStr = "CONNECTED";
            } else {
                newStateStr = "CLOSED";
            }
            BillingLogger.logInfo("BillingClient", "Setting clientState from " + oldStateStr + " to " + newStateStr);
            this.clientState = newState;
        }
    }

    /**
     * A non-zero result becomes a failure event (error code 5) with response code, debug message,
     * reason and event type i; OK becomes a success event with response code 5 and the same event
     * type. If building throws, null is passed on to the logging method, which swallows any
     * resulting error.
     */
    public final void sendResponseCodeEvent(int i, BillingResult2 objectRef, ResponseCode reason) {
        int i2 = objectRef.responseCode;
        ApiFailure results = null;
        ApiSuccess s = null;
        if (i2 != 0) {
            int i3 = ApiResultUtil.NO_ERROR_CODE;
            try {
                ApiFailureBuilder r = ApiFailure.newBuilder();
                BillingResultDetailBuilder newBuilder = BillingResultDetail.newBuilder();
                newBuilder.setResponseCode(objectRef.responseCode);
                String str2 = objectRef.debugMessage;
                newBuilder.ensureMutable();
                BillingResultDetail.setDebugMessage((BillingResultDetail) newBuilder.message, str2);
                newBuilder.setReason(reason);
                r.setResultDetail(newBuilder);
                r.setErrorCode(5);
                ProtoBuilderBase eventBuilder = ResponseEventData.newBuilder();
                eventBuilder.ensureMutable();
                ResponseEventData.setEventType((ResponseEventData) eventBuilder.message, i);
                ResponseEventData j = (ResponseEventData) eventBuilder.buildMessage();
                r.ensureMutable();
                ApiFailure.setEventData((ApiFailure) r.message, j);
                results = (ApiFailure) r.buildMessage();
            } catch (Exception e) {
            }
            logFailureEvent(results);
            return;
        }
        int i5 = ApiResultUtil.NO_ERROR_CODE;
        try {
            ApiSuccessBuilder y = ApiSuccess.newBuilder();
            y.setResponseCode(5);
            ProtoBuilderBase eventBuilder = ResponseEventData.newBuilder();
            eventBuilder.ensureMutable();
            ResponseEventData.setEventType((ResponseEventData) eventBuilder.message, i);
            ResponseEventData j = (ResponseEventData) eventBuilder.buildMessage();
            y.ensureMutable();
            ApiSuccess.setEventData((ApiSuccess) y.message, j);
            s = (ApiSuccess) y.buildMessage();
        } catch (Exception e2) {
        }
        logSuccessEvent(s);
    }

    /**
     * Thread.interrupted also clears the interrupt flag; an interrupted caller posts nothing, so
     * no ResultDispatchTask runs for this result.
     */
    public final void postResultOnMainThread(BillingResult2 result) {
        if (Thread.interrupted()) {
            return;
        }
        ViewUtils5.postRunnable(this.mainHandler, new ResultDispatchTask(this, result));
    }

    /**
     * Runs under lock. Unbind errors, such as unbinding a connection that is not bound, are
     * swallowed, and both fields are nulled regardless so that isReadyState turns false.
     */
    public final void unbindService() {
        synchronized (this.lock) {
            if (this.serviceConnection != null) {
                try {
                    this.context.unbindService(this.serviceConnection);
                } catch (Throwable e) {
                }
                this.billingService = null;
                this.serviceConnection = null;
            }
        }
    }

    /**
     * Reports the launch to RouterPageMonitor, passes the intent to IntentLauncher.launch, then
     * calls ApiCallHooks.startActivity with it, in that order.
     */
    public static void startActivityForBilling(Activity activity, Intent intent) {
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
        IntentLauncher.launch(intent, activity);
        ApiCallHooks.startActivity(activity, intent, new EncodedText("dzBzEgM0W9jTXFNvRxuIaqGa/t0aV0yLu9rODctw5rHxfqxw3OibMeA+1s9ZiXM=", new String[]{"01cc3"}));
    }

    /**
     * Reads VERSION_NAME from the ktx BuildConfig by reflection; any failure, including the class
     * being absent, yields null.
     */
    public static String readVersionName() {
        try {
            Class<?> clazz = Class.forName("com.android.billingclient.ktx.BuildConfig");
            Field field = clazz.getField("VERSION_NAME");
            return (String) field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Derives each capability flag from the service level by a threshold. Example: level 17 sets
     * productDetails, multiItem, crossApp, offerIdToken, inAppMessages, pendingPurchases,
     * priceChange and extraParams to true, and billingConfig (18) and every higher flag to false.
     */
    public static void setSdkVersionFlags(BillingClientImpl client, int version) {
        client.sdkVersion = version;
        client.billingApi27Available = version >= 27;
        client.suspendedSubscriptionsSupported = version >= 26;
        client.externalOfferSupported = version >= 24;
        client.seasonPassSupported = version >= 23;
        client.alternativeBillingOnlySupported = version >= 21;
        client.developerAccountSupported = version >= 20;
        client.billingApi19Available = version >= 19;
        client.billingConfigSupported = version >= 18;
        client.productDetailsSupported = version >= 17;
        client.multiItemSupported = version >= 16;
        client.crossAppSupported = version >= 15;
        client.offerIdTokenSupported = version >= 14;
        client.inAppMessagesSupported = version >= 12;
        client.pendingPurchasesSupported = version >= 9;
        client.priceChangeConfirmationSupported = version >= 8;
        client.extraParamsSupported = version >= 6;
    }

    /**
     * Result 0 marks the client CONNECTED unless it was closed meanwhile, then tells
     * ConnectionHelper, outside lock, whether alternative-billing-only is supported, so
     * setSdkVersionFlags must run first for that flag to be current. Any other code returns to
     * DISCONNECTED, which setClientState ignores when the client is closed.
     */
    public static void handleStartupResult(BillingClientImpl client, int resultCode) {
        if (resultCode == 0) {
            ConnectionHelper connectionHelper;
            synchronized (client.lock) {
                if (client.clientState == 3) {
                    return;
                }
                client.setClientState(2);
                if (client.connectionHelper != null) {
                    connectionHelper = client.connectionHelper;
                } else {
                    connectionHelper = null;
                }
            }
            if (connectionHelper != null) {
                connectionHelper.updateConnection(client.alternativeBillingOnlySupported);
            }
            return;
        }
        client.setClientState(0);
    }

    public static boolean isConnecting(BillingClientImpl client) {
        synchronized (client.lock) {
            return client.clientState == 1;
        }
    }

    /**
     * totalMem is in bytes, and dividing by 1048576 gives whole megabytes, so 4294967296 bytes
     * gives 4096. The build strings are set only when the activity service is available, and the
     * RuntimeException catch keeps whatever fields were already written.
     */
    public static final void populateDeviceInfo(ApiEmptyBuilder builder, Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) ViewUtils5.getSystemService(context, "activity");
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ApiCallHooks.getMemoryInfo(activityManager, memoryInfo, new EncodedText("dzBzEgM0W9jTXFNvRxuIaqGa/t0aV0yLu9rODctw5rHxfqxw3OibMeA+1s9ZiXM=", new String[]{"01cc3"}));

                int totalMemoryMb = (int) (memoryInfo.totalMem / 1048576L);
                builder.ensureMutable();
                ApiEmpty.setTotalMemory((ApiEmpty) builder.message, totalMemoryMb);

                String str;

                str = Build.BRAND;
                builder.ensureMutable();
                ApiEmpty.setBrand((ApiEmpty) builder.message, str);

                str = Build.MODEL;
                builder.ensureMutable();
                ApiEmpty.setModel((ApiEmpty) builder.message, str);

                str = Build.MANUFACTURER;
                builder.ensureMutable();
                ApiEmpty.setManufacturer((ApiEmpty) builder.message, str);

                str = Build.FINGERPRINT;
                builder.ensureMutable();
                ApiEmpty.setFingerprint((ApiEmpty) builder.message, str);
            }
        } catch (RuntimeException e) {
        }
    }
}
