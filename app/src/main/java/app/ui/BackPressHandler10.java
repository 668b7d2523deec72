package app.ui;

/**
 * 返回键处理接口
 */
public interface BackPressHandler10 {

  /**
   * 当返回键被按下时回调
   */
  void onBackPressed();
}
