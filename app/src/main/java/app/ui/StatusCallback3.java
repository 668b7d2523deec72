package app.ui;

/**
 * 状态回调接口。
 *
 */
public interface StatusCallback3 {

  /**
   * 上报状态。
   * 
   * @param errorCode 错误码
   * @param reportTag 上报标签
   * @param isRetry 是否重试
   */
  void report(int errorCode, String reportTag, boolean isRetry);
}
