/*
 * Initializer for DynamicSearchTabFlag.showTypeLazy; reads dynamic_search_tab_show_type from the
 * settings service and returns it boxed, which the flag casts to Number.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class DynamicSearchTabShowTypeProvider extends _0mlQ implements Function0 {
  public DynamicSearchTabShowTypeProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (InlinePermissionPromptSensitiveConfig2.provider().getIntSetting(31744, 0, "dynamic_search_tab_show_type", true));
  }
}
