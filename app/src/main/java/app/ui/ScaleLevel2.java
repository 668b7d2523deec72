/*
 * Immutable pair linking a ruler scale ceiling to the time span between marks.
 */
package app.ui;

/** description 时间刻度. */
public final class ScaleLevel2 {
  /** 适用该刻度的最大尺子缩放值. */
  public final float scaleFactor;
  /** 1个标记之间的时间跨度. */
  public final long levelTime;

  public ScaleLevel2(float factor, long level) {
    this.scaleFactor = factor;
    this.levelTime = level;
  }
}
