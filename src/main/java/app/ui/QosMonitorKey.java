/*
 * Key for layout QoS monitoring with a single constant, convertible to its LayoutQosMonitorKey
 * protobuf constant or to an integer code.
 */
package app.ui;

public enum QosMonitorKey {
    PullStream;

    /**
     * PullStream maps to the pull-stream monitor key. The default branch throws only for a
     * constant missing from the switch.
     */
    public final LayoutQosMonitorKey into() {
        switch (this) {
            case PullStream:
                return LayoutQosMonitorKey.VAR_LINK_MIC_LAYOUT_QOS_MONITOR_KEY_PULL_STREAM;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * The only constant, PullStream, has code 0.
     */
    public final int intoInt() {
        switch (this) {
            case PullStream:
                return 0;
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final QosMonitorKeyCompanion Companion = new QosMonitorKeyCompanion();
}
