package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 支持的 Banner 状态操作
 */

public interface BannerActionListener {
  /**
   * 仅展示 Banner，不打点
   */
  void show(ActivityStatusParams params);

  /**
   * 展示 Bannerm 打点
   */
  void showWithEvent(ActivityStatusParams params, EventSender eventSender);

  /**
   * 隐藏 Banner
   */
  void hide(ActivityStatusParams params);

  /**
   * 移除 Banner
   */
  void remove(ActivityStatusParams params);

  /**
   * Callback to run when the banner is dismissed.
   */
  void setOnDismiss(Function0<Unit> onDismiss);
}
