/*
 * Lazy initializer that reads the "event_tracking_compensation" setting as a CompensationMap. A
 * null result or any Exception yields CompensationHolder.defaultMap. Whenever this method returns,
 * the holder therefore gets a non-null map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.expriment.CompensationMap;

import kotlin.jvm.functions.Function0;

public final class CompensationMapInitializer extends LambdaBase implements Function0 {
  public CompensationMapInitializer() {
    super(0);
  }

  @Override
  public final Object invoke() {
    CompensationMap settings;
    try {
      SettingsProvider.getPrimaryProvider();
      settings = (CompensationMap) SettingsProvider.getSetting(true, "event_tracking_compensation", CompensationMap.class, 2);
      if (settings == null) {
        settings = CompensationHolder.defaultMap;
      }
      return settings;
    } catch (Exception e) {
      settings = CompensationHolder.defaultMap;
      return settings;
    }
  }
}
