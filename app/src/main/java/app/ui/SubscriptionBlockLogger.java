/*
 * Sends the subscription block event with no extra values: create it, start it, then send it.
 */
package app.ui;

public final class SubscriptionBlockLogger {
    public static void reportBlock() {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_org_account_subscription_block");
        event.startEvent();
        event.send();
    }
}
