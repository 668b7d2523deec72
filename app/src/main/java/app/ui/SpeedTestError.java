/*
 * Immutable error values that pair a numeric code with a readable message, shared as constants for
 * speed test failures. Codes fall in bands: the 1000s for start and stop requests refused by the
 * current state, the 2000s for request failures, the 3000s for probe results and 4001 for the
 * delay timeout. NONE carries code 0.
 */
package app.ui;

/**
 * There is no equals override, so two instances with equal code and message are different objects;
 * compare codes, or compare the shared constants by reference.
 */
public final class SpeedTestError {
  public final int code;
  public final String message;
  public static final SpeedTestError NONE = new SpeedTestError(0, "");
  public static final SpeedTestError QUALITY_CENTER_NOT_INIT = new SpeedTestError(1000, "Can not start speed test, the quality center should init first!");
  public static final SpeedTestError AUTO_TEST_BLOCKED_BY_MANUAL = new SpeedTestError(1002, "Can not start auto speed test because the manual test is running, wait until the manual test finished!");
  public static final SpeedTestError MANUAL_TEST_BLOCKED_BY_AUTO = new SpeedTestError(1003, "Can not start manual speed test because the auto test is running, wait until the auto test finished!");
  public static final SpeedTestError TEST_ALREADY_STARTED = new SpeedTestError(1004, "The speed test already started, wait the finish callback!");
  public static final SpeedTestError AUTO_TEST_NOT_RUNNING = new SpeedTestError(1005, "The auto speed test is not running, no need to stop it!");
  public static final SpeedTestError MANUAL_TEST_NOT_RUNNING = new SpeedTestError(1006, "The manual speed test is not running, no need to stop it!");
  public static final SpeedTestError NETWORK_ERROR = new SpeedTestError(2001, "Network error!");
  /**
   * StartSpeedTestInternalLambda raises SERVER_ERROR when no response element arrived and
   * PARSE_ERROR when the stored result is null.
   */
  public static final SpeedTestError SERVER_ERROR = new SpeedTestError(2002, "server error!");
  public static final SpeedTestError PARSE_ERROR = new SpeedTestError(2003, "parse response error!");
  public static final SpeedTestError PERMISSION_ERROR = new SpeedTestError(2004, "start failed, permission error!");
  public static final SpeedTestError PROBE_RESULT_PUSHER_ERROR = new SpeedTestError(3001, "probe result error from pusher code=:");
  public static final SpeedTestError PROBE_RESULT_ERROR = new SpeedTestError(3002, "probe result error!");
  public static final SpeedTestError DELAY_TIMEOUT = new SpeedTestError(4001, "stop speed detection because reaching speed test delay time!");

  public SpeedTestError(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
