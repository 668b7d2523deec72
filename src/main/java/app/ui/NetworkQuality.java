package app.ui;

public enum NetworkQuality {
	Unknown,
    Good,
    Poor,
    Bad;

    /**
     * The companion instance has no members.
     */
    public static final NetworkQualityCompanion Companion = new NetworkQualityCompanion();

    private NetworkQuality() {
    }
}
