/*
 * Holds feature switches; only tracking starts enabled, and the poll interval defaults to 600.
 */
package app.ui;

public final class LiveFeatureFlags2 {
  public boolean enableBeauty;
  public boolean enableMixer;
  public long pollIntervalMs = 600;
  public boolean enableTracking = true;
  public boolean enableMatting;
  public boolean enableFaceModel;
  public boolean enableSegment;
}
