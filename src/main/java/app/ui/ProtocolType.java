package app.ui;

public enum ProtocolType {
	Unknown,
    RTP,
    RTMP;

    /**
     * The companion instance has no members.
     */
    public static final PushProtocolCompanion Companion = new PushProtocolCompanion();

    private ProtocolType() {
    }
}
