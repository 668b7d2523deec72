package app.ui;

/**
 * 可以被手动关闭的 Banner
 */
public interface DismissableBanner {
  /**
   * Banner 是否可以被手动关闭
   */
  boolean canDismiss();

  /**
   * 当 Banner 被关闭
   */
  void onDismiss();
}
