/*
 * Lazy loader that reads the "content_score_config" setting from the primary provider. It passes
 * the holder's default as the provider's fallback, and it also returns that default itself when
 * the provider yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.expriment.ContentScoreConfig;

import kotlin.jvm.functions.Function0;

public final class ContentScoreConfigLoader extends LambdaBase implements Function0 {
  public ContentScoreConfigLoader() {
    super(0);
  }

  @Override
  public final Object invoke() {
    SettingsProvider provider = SettingsProvider.getPrimaryProvider();
    ContentScoreConfig result = ContentScoreConfigHolder.defaultConfig;
    Object config = provider.getObject(ContentScoreConfig.class, result, "content_score_config", true);
    if (config != null) {
      return config;
    }
    return result;
  }
}
