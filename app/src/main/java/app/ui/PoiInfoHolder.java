/*
 * Immutable holder that pairs an id, a name and a source string with a tracker config. The
 * constructor only assigns the fields.
 */
package app.ui;

public final class PoiInfoHolder {
    public final PrfTrackerConfig config;
    public final String id;
    public final String name;
    public final String source;

    public PoiInfoHolder(String id, String name, String source, PrfTrackerConfig config) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.config = config;
    }
}
