/*
 * Runnable that turns real-time-call callbacks about a remote user into JSON log records and sends
 * them through an InteractHandler. Kind 0 reports a first remote audio or video frame, and kind 1
 * reports a remote user joining or going offline; the flag picks audio or joined when true. When
 * the handler's config enables the API-call report option, every record uses the shared event name
 * "rtc_engine_api_callback" and puts the specific event under "api"; otherwise the specific event
 * is the record's own name. The first-frame job also keeps per-user state in the handler's audio
 * and video first-joined maps.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.InteractHandler;
import app.ui.TraceLogger;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS0S1110200_20 implements Runnable {
   public final int kind;
   public Object target;
   public long logTime;
   public boolean flag;
   public String remoteUserId;
   public long elapsed;

   /**
    * For kind 0 a true flag means audio and false means video; for kind 1 true means joined and
    * false means offline.
    */
   public ARunnableS0S1110200_20(InteractHandler handler, long logTime, boolean flag, String remoteUserId, long elapsed, int kind) {
      this.kind = kind;
      this.target = handler;
      this.logTime = logTime;
      this.flag = flag;
      this.remoteUserId = remoteUserId;
      this.elapsed = elapsed;
   }

   public static final void runFirstRemoteFrame(ARunnableS0S1110200_20 runnable) {
      TraceLogger.begin("InteractLogService@7e74.onFirstRemoteFrame$1");

      try {
         runnable.logFirstRemoteFrame();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("InteractLogService@7e74.onFirstRemoteFrame$1");
   }

   public static final void runRemoteUserOnlineOffline(ARunnableS0S1110200_20 runnable) {
      TraceLogger.begin("InteractLogService@7e74.onRemoteUserOnlineOffline$1");

      try {
         runnable.logRemoteUserOnlineOffline();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("InteractLogService@7e74.onRemoteUserOnlineOffline$1");
   }

   public final void logFirstRemoteFrame() {
      VPassInteractCfg cfg = ((InteractHandler) this.target).interactConfig;
      String audioEvent = "rtc_first_remote_audio";
      JSONObject object;
      // With the option on, the event name is shared, and the specific event is added later under
      // "api" once the other fields are written.
      if (cfg != null && cfg.getEnableApiCallReportOpt()) {
         object = ((InteractHandler) this.target).createLogObject(this.logTime, "rtc_engine_api_callback");
      } else {
         InteractHandler handler = (InteractHandler) this.target;
         String event = this.flag ? "rtc_first_remote_audio" : "rtc_first_remote_video";
         object = handler.createLogObject(this.logTime, event);
      }

      // A null record from createLogObject means nothing is logged, and the first-joined map is
      // left untouched.
      if (object == null) {
         return;
      }

      try {
         ConcurrentHashMap firstJoinedMap;
         // Audio and video keep separate maps, so a user's first audio frame and first video frame
         // are each reported as first once.
         if (this.flag) {
            firstJoinedMap = ((InteractHandler) this.target).audioFirstJoinedMap;
         } else {
            firstJoinedMap = ((InteractHandler) this.target).videoFirstJoinedMap;
         }

         Object defaultValue = Boolean.TRUE;
         // A user missing from the map counts as first joined. For example, the first audio frame
         // from "u1" logs first_joined true, the put below stores false, and later audio frames
         // from "u1" log false. remoteUserId must not be null, since ConcurrentHashMap rejects
         // null keys with a NullPointerException that this catch does not handle.
         Object firstJoined = firstJoinedMap.containsKey(this.remoteUserId) ? firstJoinedMap.get(this.remoteUserId) : defaultValue;
         object.put("remote_rtc_user_id", this.remoteUserId).put("elapsed", this.elapsed).put("first_joined", firstJoined);
         VPassInteractCfg currentCfg = ((InteractHandler) this.target).interactConfig;
         if (currentCfg != null && currentCfg.getEnableApiCallReportOpt()) {
            object.put("api", !this.flag ? "rtc_first_remote_video" : audioEvent);
         }

         // The user is marked as seen only after every put has succeeded, so a JSONException
         // leaves the user still counted as first for the next report.
         firstJoinedMap.put(this.remoteUserId, Boolean.FALSE);
      } catch (JSONException e) {
         // On a JSON failure the error is logged to the monitor tag and the record is dropped
         // rather than sent half-built.
         AVLog.ioe("live_client_monitor_log", String.valueOf(e));
         return;
      }

      ((InteractHandler) this.target).sendLog(object);
   }

   public final void logRemoteUserOnlineOffline() {
      VPassInteractCfg cfg = ((InteractHandler) this.target).interactConfig;
      String joinedEvent = "rtc_remote_user_joined";
      JSONObject object;
      if (cfg != null && cfg.getEnableApiCallReportOpt()) {
         object = ((InteractHandler) this.target).createLogObject(this.logTime, "rtc_engine_api_callback");
      } else {
         InteractHandler handler = (InteractHandler) this.target;
         String event = this.flag ? "rtc_remote_user_joined" : "rtc_remote_user_offline";
         object = handler.createLogObject(this.logTime, event);
      }

      if (object == null) {
         return;
      }

      try {
         // Unlike the first-frame record, this one carries no first_joined field and updates no
         // per-user state.
         object.put("remote_rtc_user_id", this.remoteUserId).put("elapsed", this.elapsed);
         VPassInteractCfg currentCfg = ((InteractHandler) this.target).interactConfig;
         if (currentCfg != null && currentCfg.getEnableApiCallReportOpt()) {
            object.put("api", !this.flag ? "rtc_remote_user_offline" : joinedEvent);
         }
      } catch (JSONException e) {
         AVLog.ioe("live_client_monitor_log", String.valueOf(e));
         return;
      }

      ((InteractHandler) this.target).sendLog(object);
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            runFirstRemoteFrame(this);
            return;
         case 1:
            runRemoteUserOnlineOffline(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.kind);
      builder.append("_");
      builder.append(super.toString());
      return builder.toString();
   }
}
