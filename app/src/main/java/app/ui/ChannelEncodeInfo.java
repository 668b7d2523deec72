/*
 * Holds one encoding channel's snapshot: its index, the subscribers' downlink ceiling and count,
 * the configured encoder limits for size, frame rate and bitrate, and the encoder's current
 * targets. All twelve fields are public ints that start at -1, so any field never written reads as
 * -1. Equality, hashing and text output each cover all twelve fields, so two snapshots compare
 * value by value, for example as values in the ChannelEncodeTable channel map.
 */
package app.ui;

public final class ChannelEncodeInfo {
    public int channelIndex = -1;
    public int subscriberMaxDownlinkBps = -1;
    public int subscriberCount = -1;
    public int cfgMaxEncWidth = -1;
    public int cfgMaxEncHeight = -1;
    public int cfgMaxEncFps = -1;
    public int cfgMinEncBps = -1;
    public int cfgMaxEncBps = -1;
    public int currentEncWidth = -1;
    public int currentEncHeight = -1;
    public int currentEncTargetFps = -1;
    public int currentEncTargetBps = -1;

    /**
     * Two snapshots are equal only when all twelve fields match, and the final class keeps
     * subclasses from changing this.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelEncodeInfo)) {
            return false;
        }
        ChannelEncodeInfo that = (ChannelEncodeInfo) other;
        return this.channelIndex == that.channelIndex &&
            this.subscriberMaxDownlinkBps == that.subscriberMaxDownlinkBps &&
            this.subscriberCount == that.subscriberCount &&
            this.cfgMaxEncWidth == that.cfgMaxEncWidth &&
            this.cfgMaxEncHeight == that.cfgMaxEncHeight &&
            this.cfgMaxEncFps == that.cfgMaxEncFps &&
            this.cfgMinEncBps == that.cfgMinEncBps &&
            this.cfgMaxEncBps == that.cfgMaxEncBps &&
            this.currentEncWidth == that.currentEncWidth &&
            this.currentEncHeight == that.currentEncHeight &&
            this.currentEncTargetFps == that.currentEncTargetFps &&
            this.currentEncTargetBps == that.currentEncTargetBps;
    }

    /**
     * Folds the fields in declaration order with the multiply-by-31 step, so it agrees with
     * equals: an all-default snapshot gives -1, then 31 * -1 + -1 = -32, then 31 * -32 + -1 =
     * -993, and so on. The fields are mutable, so changing one after the object is used as a hash
     * key changes its hash.
     */
    @Override
    public final int hashCode() {
        int result = channelIndex;
        result = 31 * result + subscriberMaxDownlinkBps;
        result = 31 * result + subscriberCount;
        result = 31 * result + cfgMaxEncWidth;
        result = 31 * result + cfgMaxEncHeight;
        result = 31 * result + cfgMaxEncFps;
        result = 31 * result + cfgMinEncBps;
        result = 31 * result + cfgMaxEncBps;
        result = 31 * result + currentEncWidth;
        result = 31 * result + currentEncHeight;
        result = 31 * result + currentEncTargetFps;
        result = 31 * result + currentEncTargetBps;
        return result;
    }

    /**
     * The text begins with VideoStrategyChannelStats( and lists every field in declaration order.
     */
    @Override
    public final String toString() {
        return "VideoStrategyChannelStats(" +
            "channelIndex=" + this.channelIndex +
            ", subscriberMaxDownlinkBps=" + this.subscriberMaxDownlinkBps +
            ", subscriberCount=" + this.subscriberCount +
            ", cfgMaxEncWidth=" + this.cfgMaxEncWidth +
            ", cfgMaxEncHeight=" + this.cfgMaxEncHeight +
            ", cfgMaxEncFps=" + this.cfgMaxEncFps +
            ", cfgMinEncBps=" + this.cfgMinEncBps +
            ", cfgMaxEncBps=" + this.cfgMaxEncBps +
            ", currentEncWidth=" + this.currentEncWidth +
            ", currentEncHeight=" + this.currentEncHeight +
            ", currentEncTargetFps=" + this.currentEncTargetFps +
            ", currentEncTargetBps=" + this.currentEncTargetBps +
            ")";
    }
}
