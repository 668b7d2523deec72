/*
 * Defines a tracking event whose event name and lane are passed to the base class. Its parameters
 * are the page name, the previous page, whether a cache exists, and why the cache was invalid.
 */
package app.ui;

public final class AddressCacheTrackEvent extends BizTrackBase {

    public AddressCacheTrackEvent() {
        super("tiktokec_address_cache", "lib_track_builtin_lane_rd");
    }

    @Override
    public final EventParams getParams() {
        return new EventParams(
            new TrackParam("page_name"),
            new TrackParam("previous_page"),
            new TrackParam("has_cache"),
            new TrackParam("cache_invalid_reason")
        );
    }
}
