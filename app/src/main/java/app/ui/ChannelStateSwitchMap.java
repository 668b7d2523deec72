/*
 * Fills an array indexed by ChannelState2 ordinal that gives each join and leave state a case
 * number from 1 to 4. CHANNEL_STATE_NONE is never assigned, so its slot stays 0 and matches no
 * case.
 */
package app.ui;

// Ordinal lookup table used by switches over ChannelState2.
public final class ChannelStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$ChannelState2 = new int[ChannelState2.values().length];

    static {
        // Each assignment has its own try block. If the enum loaded at runtime lacks one constant,
        // only that slot stays 0 and the rest are still filled.
        try {
            $SwitchMap$app$ui$ChannelState2[ChannelState2.CHANNEL_STATE_JOIN_CHANNEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ChannelState2[ChannelState2.CHANNEL_STATE_JOIN_CHANNEL_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ChannelState2[ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ChannelState2[ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
