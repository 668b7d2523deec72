/*
 * Base result type carrying one value fixed when it is constructed.
 */
package app.ui;

public abstract class PerfResult {
  public final Object value;

  public PerfResult(Object value) {
    this.value = value;
  }
}
