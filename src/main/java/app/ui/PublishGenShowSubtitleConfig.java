/*
 * Singleton KevaPopupPolicy that returns a TTL of 0, a show limit of 1 and its own key, leaving
 * the key suffix to the base class.
 */
package app.ui;

// PublishGenShowSubtitleConfig: TTL=0ms, max=1, key="poi_publish_gen_show_subtitle"
public final class PublishGenShowSubtitleConfig extends KevaPopupPolicy {
    public static final PublishGenShowSubtitleConfig INSTANCE = new PublishGenShowSubtitleConfig();

    @Override
    public long getTtlMillis() {
        return 0L;
    }

    @Override
    public int getMaxShowCount() {
        return 1;
    }

    @Override
    public String getKey() {
        return "poi_publish_gen_show_subtitle";
    }
}
