/*
 * Singleton KevaPopupPolicy with a zero time-to-live, a one-show limit and its own key;
 * getKeySuffix is not overridden, so the base class value applies.
 */
package app.ui;

// PublishAgeGraduationBannerConfig: TTL=0ms, max=1, key="poi_publish_age_graduation_banner"
public final class PublishAgeGraduationBannerConfig extends KevaPopupPolicy {
    public static final PublishAgeGraduationBannerConfig INSTANCE = new PublishAgeGraduationBannerConfig();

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
        return "poi_publish_age_graduation_banner";
    }
}
