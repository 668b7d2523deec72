/*
 * Collects camera capture readings such as exposure, ISO, frame rates, frame size and format in
 * public mutable fields, and renders a subset of them as text through a pooled string builder.
 */
package app.ui;

public final class CameraCaptureInfo {
  public long exposureTime;
  public long iso;
  public long isoGetTime;
  public long avgFps;
  public double averageResultFps;
  public int frameWidth;
  public int frameHeight;
  public String camFpsRangeStr;
  public int sensorOrientation;
  public int previewFormat;
  public int exposureMode;
  public int cameraType;

  /**
   * Numeric readings start at -1 so an unset value can be told apart, while isoGetTime takes the
   * creation time in milliseconds and exposure mode and camera type start at 1 and 2.
   */
  public CameraCaptureInfo() {
    iso = -1;
    exposureTime = -1;
    isoGetTime = System.currentTimeMillis();
    avgFps = -1;
    averageResultFps = -1;
    frameWidth = -1;
    frameHeight = -1;
    sensorOrientation = -1;
    previewFormat = -1;
    exposureMode = 1;
    cameraType = 2;
  }

  @Override
  public String toString() {
    final StringBuilder sb = StringBuilderUtils.newBuilder().append("CameraCaptureInfo{exposureTime=");
    sb.append(exposureTime);
    sb.append(", iso=").append(iso);
    sb.append(", isoGetTime=").append(isoGetTime);
    sb.append(", avgFps=").append(avgFps);
    sb.append(", averageResultFPS=").append(averageResultFps);
    sb.append(", frameWidth=").append(frameWidth);
    sb.append(", frameHeight=").append(frameHeight);
    sb.append(", mCamFpsRangeStr='").append(camFpsRangeStr).append('\'');
    sb.append(", cameraType='").append(cameraType).append('\'');
    sb.append('}');
    return StringBuilderUtils.toStringAndRelease(sb);
  }

}
