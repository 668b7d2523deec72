package app.ui;

/**
 * ScanFirstFrameEvent - Camera first frame event
 */
public final class ScanFirstFrameEvent extends ScanTimingEvent{

  /**
   * Type 1, sent when the camera opens.
   */
  public ScanFirstFrameEvent() {
    super("scan_camera_first_frame", 1);
  }

}
