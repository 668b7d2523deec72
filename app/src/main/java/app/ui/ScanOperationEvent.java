package app.ui;

/**
 * ScanOperationEvent - Scan operation timing event
 */
public final class ScanOperationEvent extends ScanTimingEvent{

  /**
   * Type 2, sent on the first successful render.
   */
  public ScanOperationEvent() {
    super("scan_operation_duration", 2);
  }

}
