package app.ui;

public final class PoiInfoHolder {
    public final PrfTrackerConfig config;
    public final String id;
    public final String name;
    public final String source;

    /**
     * Arguments are the id, name and source, then the tracker config, in that order.
     */
    public PoiInfoHolder(String str, String str2, String str3, PrfTrackerConfig prfTrackerConfig) {
        this.id = str;
        this.name = str2;
        this.source = str3;
        this.config = prfTrackerConfig;
    }
}
