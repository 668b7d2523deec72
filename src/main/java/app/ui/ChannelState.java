/*
 * Pairs a pin card type with its channel's enabled flag, for NotifyAllListenersAction and
 * PinCardRuleAction.
 */
package app.ui;

public final class ChannelState {
    public final PinCardType channelType;
    public final boolean enabled;

    public ChannelState(PinCardType channelType, boolean enabled) {
        this.channelType = channelType;
        this.enabled = enabled;
    }
}
