/*
 * Mutable, all-public recording settings holder; only flash and stabilization start enabled, every
 * other field starts at zero or false.
 */
package app.ui;

public final class RecordingEngine {
  public int width;
  public int height;
  public boolean enableAudio;
  public long fileSizeLimit;
  public long durationMillis;
  public int frameRate;
  public int bitrate;
  public int gopSize;
  public boolean enableFlash = true;
  public boolean enableStabilization = true;
}
