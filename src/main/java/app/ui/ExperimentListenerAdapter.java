/*
 * Translates SessionListener3 callbacks into AppLogSessionListener calls: a session start reports
 * the session and experiment ids and whether a session id is present; loaded ids report whether
 * eid is present; config loads produce no call.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONObject;

// Forwards id and state changes to an AppLogSessionListener.
public final class ExperimentListenerAdapter implements SessionListener3 {

   public final AppLogSessionListener listener;

   public ExperimentListenerAdapter(AppLogSessionListener listener) {
      this.listener = listener;
   }

   @Override
   public void onSessionStarted(String appId, String sessionId, String tz, boolean changed, String experimentId, String libVersion, String buildNumber) {
      this.listener.onIdsUpdated(sessionId, experimentId);
      // TextUtils.isEmpty is true for null and "", so a null or empty sessionId reports not ready.
      this.listener.onReadyChanged(!TextUtils.isEmpty(sessionId));
      boolean empty = TextUtils.isEmpty(appId);
   }

   @Override
   public void onIdsLoaded(String eid, String experimentId, String sessionId) {
      this.listener.onStateChanged(!TextUtils.isEmpty(eid));
   }

   @Override
   public void onConfigLoaded(JSONObject config, boolean fromCache) {
   }
}
