package app.ui;

/**
 * 卡片可见性监听器
 *
 * <p>当卡片出现在屏幕或从屏幕消失时触发回调</p>
 */
public interface CardVisibilityListener {
  /** 当卡片可见时调用 */
  void onShow();

  /** 当卡片不可见时调用 */
  void onHide();
}
