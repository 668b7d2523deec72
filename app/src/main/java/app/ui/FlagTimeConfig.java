/*
 * Immutable pair of a boolean flag and a long time. The no-argument constructor gives false and
 * zero.
 */
package app.ui;

public final class FlagTimeConfig {
  public final boolean flag;

  public final long time;

  public FlagTimeConfig() {
    this(false, 0L);
  }

  public FlagTimeConfig(boolean flag, long time) {
    this.flag = flag;
    this.time = time;
  }
}
