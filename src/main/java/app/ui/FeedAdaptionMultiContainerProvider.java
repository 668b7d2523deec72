/*
 * Initializer for multiContainerLazy: low-end devices get 1, which makes both of the flag's >= 1
 * checks true; other devices read feed_adaption_multi_container_exp from the settings service.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FeedAdaptionMultiContainerProvider extends _0mlQ implements Function0 {
  public FeedAdaptionMultiContainerProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    int value;
    if (AdaptationFlags.isLowEnd) {
      value = 1;
    } else {
      SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
      value = provider.getIntSetting(31744, 0, "feed_adaption_multi_container_exp", true);
    }
    return (value);
  }
}
