/*
 * Second concrete PerfResult, which also only forwards its value to the base.
 */
package app.ui;

public final class SecondaryResult extends PerfResult {
  public SecondaryResult(Object value) {
    super(value);
  }
}
