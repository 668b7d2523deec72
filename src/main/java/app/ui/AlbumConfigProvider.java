/*
 * Chooses one AlbumConfig implementation once, when it is constructed, and forwards every getter
 * to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.refine.base.bytebench.PerformanceOptimizeStrategy;

/**
 * Delegates to the performance strategy from the bundle provider when the bytebench setting is
 * on, and to the default configuration otherwise.
 */
public final class AlbumConfigProvider implements AlbumConfig {
  /**
   * Built when the class loads, so the setting read and provider lookup happen at that point, and
   * AlbumConfig.PROVIDER refers to this object.
   */
  public static final AlbumConfigProvider INSTANCE = new AlbumConfigProvider();

  public final AlbumConfig delegate;

  public AlbumConfigProvider() {
    AlbumConfig config = null;
    if (SettingsManager.getInstance()
        .getBooleanValue(31744, "creative_tools_open_performance_bytebench", true, false)) {
      BundleProviderRegistry registry = BundleProviderRegistry.getInstance();
      ServiceLocator30.get().getApplicationService();
      // The bundle provider is looked up by the class of the current activity.
      BundleValueProvider provider_lego =
          registry.getBundleValueProvider(ActivityClassProvider.currentActivityClass());
      // A missing provider or a null strategy falls back to DefaultAlbumConfig.INSTANCE, so every
      // branch assigns a non-null delegate.
      if (provider_lego != null) {
        AlbumConfig c = provider_lego.getProvider(PerformanceOptimizeStrategy.class);
        if (c != null) {
          config = c;
        } else {
          config = DefaultAlbumConfig.INSTANCE;
        }
      } else {
        config = DefaultAlbumConfig.INSTANCE;
      }
    } else {
      config = DefaultAlbumConfig.INSTANCE;
    }
    delegate = config;
  }

  @Override
  public boolean isOpenAlbumThreeColumns() {
    return delegate.isOpenAlbumThreeColumns();
  }

  @Override
  public boolean isOpenTaskDegradation() {
    return delegate.isOpenTaskDegradation();
  }

  @Override
  public int getOpenAlbumGroup() {
    return delegate.getOpenAlbumGroup();
  }
}
