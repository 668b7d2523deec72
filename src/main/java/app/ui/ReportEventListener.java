/*
 * Forwards each received DataEvent to the result callback and to the report container held in
 * shared ObjectRef holders. A holder that is empty at that moment is skipped.
 */
package app.ui;

import android.app.Activity;

public final class ReportEventListener
  implements EventObserver
{
  public final ObjectRef<ReportResultCallback> callbackHolder;
  public final ObjectRef<ReportContainer> containerHolder;
  public final Activity activity;

  public ReportEventListener(ObjectRef<ReportResultCallback> callbackHolder, ObjectRef<ReportContainer> containerHolder,
      Activity activity)
  {
    this.callbackHolder = callbackHolder;
    this.containerHolder = containerHolder;
    this.activity = activity;
  }
  
  @Override
  public final void onEvent(DataEvent event)
  {
    ReportResultCallback callback = callbackHolder.element;
    if (callback != null)
    {
      String eventName = event.eventName;
      JsonObjectWrapper data = event.data;
      if (data != null) {
        // The converted map is discarded; the callback receives only the event name.
        data.toMap();
      }
      callback.onResult(eventName);
    }
    ReportContainer container = containerHolder.element;
    if (container != null)
    {
      String eventName = event.eventName;
      JsonObjectWrapper data = event.data;
      // The container gets the event data as a map, or null when the event has none, together with
      // no view and the stored activity.
      container.showReport(eventName, data != null ? data.toMap() : null, null, activity);
    }
  }
}
