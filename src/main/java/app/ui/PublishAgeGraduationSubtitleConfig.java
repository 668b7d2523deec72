/*
 * Singleton KevaPopupPolicy for the subtitle, with a TTL of 0, at most one show, a key distinct
 * from the banner policy, and the base class key suffix.
 */
package app.ui;

// PublishAgeGraduationSubtitleConfig: TTL=0ms, max=1, key="poi_publish_age_graduation_subtitle"
public final class PublishAgeGraduationSubtitleConfig extends KevaPopupPolicy {
    public static final PublishAgeGraduationSubtitleConfig INSTANCE = new PublishAgeGraduationSubtitleConfig();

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
        return "poi_publish_age_graduation_subtitle";
    }
}
