/*
 * Runnable that carries the four recharge bubble values and, when run, posts them as a new
 * RechargePushBubbleData on the EventBus10 singleton, between begin and end trace markers.
 */
package app.ui;

public final class RechargePushBubbleTrigger implements Runnable {
    public final boolean clickable;
    public final long thresholdCoins;
    public final long coinsLeftInNotification;
    public final long coinsLeftInBubble;

    public RechargePushBubbleTrigger(boolean clickable, long thresholdCoins, long coinsLeftInNotification, long coinsLeftInBubble) {
        this.clickable = clickable;
        this.thresholdCoins = thresholdCoins;
        this.coinsLeftInNotification = coinsLeftInNotification;
        this.coinsLeftInBubble = coinsLeftInBubble;
    }

    @Override
    public final void run() {
        TraceLogger.begin("RechargeReminderPushBubble@d24a.triggerRechargeReminderPush$1");
        try {
            EventBus10.getInstance().post(new RechargePushBubbleData(this.clickable, this.thresholdCoins, this.coinsLeftInNotification, this.coinsLeftInBubble));
        } catch (Throwable e) {
            // When ExceptionFilter.rethrowIfNotIgnorable returns false the throwable is rethrown
            // and the end trace marker is skipped; when it returns true the failure is swallowed
            // and tracing ends normally.
            if (!ExceptionFilter.rethrowIfNotIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("RechargeReminderPushBubble@d24a.triggerRechargeReminderPush$1");
    }
}
