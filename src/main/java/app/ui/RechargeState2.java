/*
 * Global static state for one recharge attempt: identifiers, timings, counters and result fields.
 * reset returns most of them to defaults, and resultStatus sums up the outcome.
 */
package app.ui;

import kotlin.text.a0;

public final class RechargeState2 {
    public static boolean isCancelled;

    public static boolean isFinished;

    public static boolean isVerified;

    public static long elapsedTime;

    public static long retryCount;

    public static long timeoutMillis;

    public static long totalWaitTime;

    public static long finishTime;

    public static long latency;

    public static long lastPollTime;

    public static long pollCount;

    public static long firstSeenTime;

    public static long lastSeenTime;

    public static long requestTime;

    public static long responseTime;

    public static String orderId = "";

    public static String productId = "";

    public static String resultCode = "";

    public static String payChannel = "";

    public static String traceId = "";

    public static String errorCode = "";

    public static String statusText = "";

    public static String errorMessage = "";

    /**
     * Strings go back to "" rather than null; retryCount, timeoutMillis, pollCount and
     * firstSeenTime are not touched here.
     */
    public static void reset() {
        isFinished = false;
        requestTime = 0;
        finishTime = 0;
        latency = 0;
        elapsedTime = 0;
        lastPollTime = 0;
        lastSeenTime = 0;
        totalWaitTime = 0;
        responseTime = 0;
        orderId = "";
        isCancelled = false;
        productId = "";
        resultCode = "";
        payChannel = "";
        traceId = "";
        isVerified = false;
        errorMessage = "";
        errorCode = "";
        statusText = "";
    }

    /**
     * When a0.LJJJ(resultCode) returns true, the outcome is "cancel" if isCancelled is set and
     * "success" otherwise; in every other case it is "failed".
     */
    public static final String resultStatus() {
        if (a0.LJJJ(resultCode)) {
            return isCancelled ? "cancel" : "success";
        }
        return "failed";
    }
}
