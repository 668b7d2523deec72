/*
 * Callbacks for recharge lifecycle events, plus queries for the current state name and a Long
 * duration for each state key.
 */
package app.ui;

import java.util.Map;

public interface RechargeTimeline {
    void onCreate();

    void onPay();

    void onStart();

    void onComplete();

    void onTimeout();

    void onReset();

    void onRetry();

    void onRecover();

    void onVerify();

    void onMerge();

    String getCurrentState();

    Map<String, Long> getStateDurations();
}
