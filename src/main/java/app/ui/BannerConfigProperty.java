/*
 * Binds the bannerConfig field of SeriesCenterState to a shared property reference whose get casts
 * its argument and reads the field directly.
 */
package app.ui;

public final class BannerConfigProperty extends StatePropertyRef {
    public static final BannerConfigProperty INSTANCE = new BannerConfigProperty();
    public BannerConfigProperty() { super(SeriesCenterState.class, "bannerConfig", "getBannerConfig()Lcom/ss/android/ugc/aweme/series/feed/model/SeriesCenterBannerConfig;", 0); }
    @Override
    public Object get(Object obj) { return ((SeriesCenterState) obj).bannerConfig; }
}
