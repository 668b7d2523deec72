/*
 * Immutable value for one recharge reminder bubble: whether it is clickable, a coin threshold, and
 * the coins left as shown in the notification and in the bubble.
 */
package app.ui;

public final class RechargePushBubbleData {
    public final boolean clickable;
    public final long thresholdCoins;
    public final long coinsLeftInNotification;
    public final long coinsLeftInBubble;

    public RechargePushBubbleData(boolean clickable, long thresholdCoins, long coinsLeftInNotification, long coinsLeftInBubble) {
        this.clickable = clickable;
        this.thresholdCoins = thresholdCoins;
        this.coinsLeftInNotification = coinsLeftInNotification;
        this.coinsLeftInBubble = coinsLeftInBubble;
    }
}
