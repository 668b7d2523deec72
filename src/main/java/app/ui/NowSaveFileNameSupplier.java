/*
 * Event-type provider bound to one now-save item; it returns that item's eventType and ignores the
 * cancelled flag.
 */
package app.ui;

public final class NowSaveFileNameSupplier implements EventTypeProvider2 {
  public final NowSaveDownloadItem item;

  public NowSaveFileNameSupplier(NowSaveDownloadItem item) {
    this.item = item;
  }

  @Override
  public String getEventType(boolean isCancelled) {
    return item.eventType;
  }
}
