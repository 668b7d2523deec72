package app.ui;

/**
 * Declares upload start and end callbacks, each taking a string and an event sender.
 */
public interface MediaUploadListener2 {
    MediaUploadListenerHolder DEFAULT = MediaUploadListenerHolder.INSTANCE;
void onUploadEnd(String value, EventSender sender);
  void onUploadStart(String value, EventSender sender);
}
