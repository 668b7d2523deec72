/*
 * True only when add_live_vertical_tab_result_page equals 1.
 */
package app.ui;

/**
 * 添加直播垂类tab Result页实验
 */
public final class LiveVerticalTabResultFlag {
  public static final DeferredValue2<Object> resultPageLazy =
      LazyFactory2.createLazy(new LiveVerticalTabResultProvider());

  public static boolean isLiveVerticalTabResultEnabled() {
    int val;
    // With ConfigHostWarmupService enabled the value is read once through resultPageLazy;
    // otherwise the settings service is queried on every call, and both paths read the same key.
    if (ConfigHostWarmupService.isEnabled()) {
      val = ((Number) resultPageLazy.getValue()).intValue();
    } else {
      val = InlinePermissionPromptSensitiveConfig2.provider().getIntSetting(
          31744, 0, "add_live_vertical_tab_result_page", true);
    }
    return val == 1;
  }
}
