/*
 * Immutable pair of a boolean flag and a long time value.
 */
package app.ui;

public final class FlagTimeValue {
  public final boolean flag;

  public final long time;

  public FlagTimeValue(boolean flag, long time) {
    this.flag = flag;
    this.time = time;
  }
}
