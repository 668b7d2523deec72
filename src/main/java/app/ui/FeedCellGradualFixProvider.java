/*
 * Zero-argument function that reads the feed cell gradual fix config from the primary settings
 * provider on each invoke.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.gradual.FeedCellGradualFixExp;

import kotlin.jvm.functions.Function0;

public final class FeedCellGradualFixProvider extends LambdaBase implements Function0 {
   public FeedCellGradualFixProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      SettingsProvider provider = SettingsProvider.getPrimaryProvider();
      FeedCellGradualFixExp.FeedCellGradualFixConfig defaultConfig = FeedCellGradualFixExp.DEFAULT_CONFIG;
      Object value = provider.getValue(FeedCellGradualFixExp.FeedCellGradualFixConfig.class, defaultConfig, "feed_cell_gradual_fix_exp", true);
      // A null from the provider is replaced by DEFAULT_CONFIG, the same object passed as the
      // fallback.
      return value != null ? value : defaultConfig;
   }
}
