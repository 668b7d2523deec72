/*
 * Reports the outcome of a blank-page check on a web container. onBlankDetect builds one JSON
 * event from several sources: biz and bdhm_bid from the container callback, host and path from the
 * page URI, the blank state and the recorded start time. It launches PipoBlankDetectJob with that
 * event on the IO dispatcher. It then notifies the BlankStateListener that PipoContainerPreloader
 * holds for the container's id. If setStartTime has not run before onBlankDetect, both the event
 * and the listener get -1 as the time.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import java.util.Map;

import org.json.JSONObject;

public final class BlankDetectListener implements BlankDetectCallback {
   public final PipoContainerCallback containerCallback;
   public final String trackingParams;
   public final Uri uri;
   /**
    * Boxed so an unset time stays null and is reported as -1 instead of 0.
    */
   public Long startTime;

   public BlankDetectListener(Uri uri, PipoContainerCallback containerCallback, String trackingParams) {
      this.uri = uri;
      this.containerCallback = containerCallback;
      this.trackingParams = trackingParams;
   }

   @Override
   public void setStartTime(long time) {
      this.startTime = time;
   }

   @Override
   public void onBlankDetect(int blankState, View view) {
      Uri uri = this.uri;
      Long startTime = this.startTime;
      PipoContainerCallback containerCallback = this.containerCallback;
      String biz = containerCallback.biz;
      String bdhmBid = containerCallback.bdhmBid;
      String trackingParams = this.trackingParams;
      boolean blank = false;
      try {
         JSONObject json = new JSONObject();
         json.put("biz", biz == null ? "" : biz);
         json.put("bdhm_bid", bdhmBid == null ? "" : bdhmBid);

         String host = "";
         if (uri != null) {
            String host2 = uri.getHost();
            if (host2 != null) {
               host = host2;
            }
         }
         json.put("url_host", host);

         String path = "";
         if (uri != null) {
            String path2 = uri.getPath();
            if (path2 != null) {
               path = path2;
            }
         }
         json.put("url_path", path);

         // Only state 1 counts as blank, and blank_state still carries the raw number, so state 2
         // gives is_blank false and blank_state "2".
         json.put("is_blank", blankState == 1);
         json.put("blank_state", String.valueOf(blankState));

         long time = -1L;
         if (startTime != null) {
            time = startTime.longValue();
         }
         json.put("time_duration", time);

         PipoEventReporter2.addTrackingParams(biz, trackingParams, json);

         CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new PipoBlankDetectJob(json, null), 2);
      } catch (Throwable err) {
         // A failure while building or launching the event is only reported, so the listener below
         // is still notified.
         ErrorReporter22.report(err);
      }

      if (blankState == 1) {
         blank = true;
      }

      PipoContainerPreloader instance = PipoContainerPreloader.instance;
      instance.getClass();

      Map<String, BlankStateListener> listeners = PipoContainerPreloader.containerListeners;
      // Listeners are keyed by container id, so a container with no registered listener gets no
      // callback.
      BlankStateListener listener = listeners.get(containerCallback.containerId);
      if (listener != null) {
         Long startTime2 = this.startTime;
         listener.onBlankDetected(startTime2 != null ? startTime2.longValue() : -1L, blank);
      }
   }
}
