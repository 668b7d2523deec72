/*
 * Concrete PerfResult that only forwards its value to the base.
 */
package app.ui;

public final class PrimaryResult extends PerfResult {
  public PrimaryResult(Object value) {
    super(value);
  }
}
