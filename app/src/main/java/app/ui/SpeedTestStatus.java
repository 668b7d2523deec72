/*
 * Status values held as integer codes, with one shared constant for each known state.
 */
package app.ui;

public final class SpeedTestStatus {
  /**
   * STATE_SUCCESS and STATE_IDLE both carry 0, and the two error constants below both carry -999.
   * Comparing value cannot tell these pairs apart; only reference comparison can.
   */
  public static final SpeedTestStatus STATE_SUCCESS = new SpeedTestStatus(0);
  public static final SpeedTestStatus STATE_IDLE = new SpeedTestStatus(0);
  public static final SpeedTestStatus STATE_ERROR_NOT_HANDLED = new SpeedTestStatus(-999);
  public static final SpeedTestStatus STATE_ERROR_GENERAL = new SpeedTestStatus(-999);
  /**
   * These codes are numbered apart from SpeedTestError: 1004 here is STATE_NOT_RUNNING, but in
   * SpeedTestError it is TEST_ALREADY_STARTED.
   */
  public static final SpeedTestStatus STATE_QUALITY_CENTER_NOT_INIT = new SpeedTestStatus(1001);
  public static final SpeedTestStatus STATE_AUTO_BLOCKED = new SpeedTestStatus(1002);
  public static final SpeedTestStatus STATE_MANUAL_BLOCKED = new SpeedTestStatus(1003);
  public static final SpeedTestStatus STATE_NOT_RUNNING = new SpeedTestStatus(1004);
  public static final SpeedTestStatus STATE_NETWORK_ERROR = new SpeedTestStatus(1005);
  public static final SpeedTestStatus STATE_SERVER_ERROR = new SpeedTestStatus(1006);
  public static final SpeedTestStatus STATE_PARSE_ERROR = new SpeedTestStatus(1007);
  public static final SpeedTestStatus STATE_PERMISSION_ERROR = new SpeedTestStatus(2001);
  public static final SpeedTestStatus STATE_PROBE_ERROR = new SpeedTestStatus(2004);

  public final int value;

  public SpeedTestStatus(int value) {
    this.value = value;
  }

}
