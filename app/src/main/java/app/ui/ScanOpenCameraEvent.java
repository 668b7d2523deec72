package app.ui;

/**
 * ScanOpenCameraEvent - Camera open operation event
 *
 * Extends ScanTimingEvent to track scan flow timing.
 */
public final class ScanOpenCameraEvent extends ScanTimingEvent{

  /**
   * Type 0, sent when camera scanning starts.
   */
  public ScanOpenCameraEvent() {
    super("scan_open_camera_duration", 0);
  }

}
