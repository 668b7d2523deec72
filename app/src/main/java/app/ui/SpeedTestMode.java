/*
 * Three speed test modes, passed through callbacks, failure reports and auto detection.
 */
package app.ui;

public enum SpeedTestMode {
  DEFAULT,
  AUTO,
  MANUAL
}
