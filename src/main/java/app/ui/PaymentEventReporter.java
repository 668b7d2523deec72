/*
 * Turns a QueryStatusLog into query-status failure and success reports sent through PgcLogger.
 * Both paths read the same fields from the log and its RequestArgs payload and derive network
 * status from the payload's context. They differ in how they fill the last text field: reportError
 * derives an error description, while reportSuccess resolves a status string and falls back to the
 * order tracker's resubscribe state. reportError is static; reportSuccess uses the lazily created
 * orderTracker.
 */
package app.ui;

import java.util.Map;

public abstract class PaymentEventReporter<RESPONSE_TYPE> {
    /**
     * Created on the first getValue() call in reportSuccess, which happens only when the log has
     * no usable iapStatus.
     */
    public final DeferredValue2 orderTracker = LazyFactory2.create(new FlagResultProvider());

    public static void reportError(QueryStatusLog log) {
        PgcLogger pgcLogger = PgcLogger.INSTANCE;
        boolean isFromLive = log.payload.isFromLive();
        String str = log.orderId;
        long j = log.elapsedMs;
        int i = log.statusCode;
        Throwable th = log.throwable;
        // -999 marks a log that carries no throwable.
        int errorCode = th != null ? ErrorUtilsKt.getErrorCode(th) : -999;
        RequestArgs requestArgs = log.payload;
        String str2 = requestArgs.scene;
        String str3 = requestArgs.sessionId;
        NetworkStatusModel networkStatusModel = NetworkStatusHolder.fromContext(requestArgs.contextRef.get());
        String str4 = log.errorType;
        // The description is errorType, else the throwable's message, else an empty string, so the
        // report never receives null.
        if (str4 == null) {
            Throwable th2 = log.throwable;
            if (th2 != null) {
                str4 = ErrorUtilsKt.getErrorMessage(th2);
                if (str4 == null) {
                    str4 = "";
                }
            } else {
                str4 = "";
            }
        }
        RequestArgs payload = log.payload;
        PgcLogger.reportQueryStatusFail(pgcLogger, isFromLive, str, j, i, errorCode, str2, str3, networkStatusModel, str4, log.isQueryEnd, payload);
    }

    public final void reportSuccess(QueryStatusLog log) {
        PgcLogger pgcLogger = PgcLogger.INSTANCE;
        boolean isFromLive = log.payload.isFromLive();
        String str = log.orderId;
        long j = log.elapsedMs;
        int i = log.statusCode;
        RequestArgs requestArgs = log.payload;
        String str2 = requestArgs.scene;
        String str3 = requestArgs.sessionId;
        NetworkStatusModel networkStatusModel = NetworkStatusHolder.fromContext(requestArgs.contextRef.get());
        String status = log.iapStatus;
        boolean hasStatus = CharSequenceUtils.equals2(status);
        Integer contractIntent = null;
        // Falls back when equals2 rejects iapStatus or it is null. Only a SubscribeResponse2
        // payload supplies a contractIntent; otherwise the lookup runs with null.
        if (!hasStatus || status == null) {
            Object value = this.orderTracker.getValue();
            String str4 = log.orderId;
            RequestArgs payload = log.payload;
            if (payload instanceof SubscribeResponse2) {
                SubscribeResponse2 subscribeResponse2 = (SubscribeResponse2) payload;
                if (subscribeResponse2 != null) {
                    contractIntent = subscribeResponse2.contractIntent;
                }
            }
            // getClass() throws if the lazy value is null. The lookup itself goes through the
            // static findResubscribeState.
            value.getClass();
            ResubscribeStateV2 resubscribeState = BillingOrderTrackerV2.findResubscribeState(contractIntent, str4);
            if (resubscribeState != null) {
                status = resubscribeState.getStringMetaData();
                if (status == null) {
                    status = "unknown";
                }
            } else {
                // A missing state and a state without string metadata both end as "unknown".
                status = "unknown";
            }
        }
        RequestArgs payload = log.payload;
        Map<String, String> map = payload.trackParams;
        pgcLogger.getClass();
        PgcLogger.reportQueryStatusSuccess(isFromLive, str, j, i, str2, str3, networkStatusModel, status, map, payload);
    }
}
