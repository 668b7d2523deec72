/*
 * Immutable pair of a long timestamp and an enabled flag, both set once by the constructor.
 */
package app.ui;

/**
 * long 值与布尔标记的数据类
 */
public final class GiftIdFlag {
  public final long timestamp;
  public final boolean enabled;
  public GiftIdFlag(long timestamp, boolean enabled) {
    this.timestamp = timestamp; this.enabled = enabled;
  }
}
