package app.ui;

/**
 * Immutable event payload. The three longs share a type, so swapped constructor arguments still
 * compile.
 */
public final class RechargePushBubbleData {
    public final boolean clickable;
    public final long thresholdCoins;
    public final long coinsLeftInNotification;
    public final long coinsLeftInBubble;

    public RechargePushBubbleData(boolean z, long j, long j1, long j2) {
        this.clickable = z;
        this.thresholdCoins = j;
        this.coinsLeftInNotification = j1;
        this.coinsLeftInBubble = j2;
    }
}
