/*
 * Event-type provider bound to one single-photo item, returning its eventType whatever the
 * cancelled flag says.
 */
package app.ui;

public final class PhotoItemFileNameSupplier implements EventTypeProvider2 {
  public final SinglePhotoDownloadItem item;

  public PhotoItemFileNameSupplier(SinglePhotoDownloadItem item) {
    this.item = item;
  }

  @Override
  public String getEventType(boolean isCancelled) {
    return item.eventType;
  }
}
