/*
 * Initializer for LiveVerticalTabResultFlag.resultPageLazy; reads
 * add_live_vertical_tab_result_page from the settings service and returns it as a boxed Integer.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class LiveVerticalTabResultProvider extends _0mlQ implements Function0 {
  public LiveVerticalTabResultProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (InlinePermissionPromptSensitiveConfig2.provider().getIntSetting(31744, 0, "add_live_vertical_tab_result_page", true));
  }
}
