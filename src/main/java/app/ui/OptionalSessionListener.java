/*
 * With a listener set, onStart becomes onReady and onSessionInfo forwards sessionId and tz.
 */
package app.ui;

// SessionCallback variant that tolerates a null listener.
public final class OptionalSessionListener implements SessionCallback {

   public final AppLogCallback listener;

   public OptionalSessionListener(AppLogCallback listener) {
      this.listener = listener;
   }

   @Override
   public void onStart() {
      if (this.listener != null) {
         this.listener.onReady();
      }
   }

   @Override
   public void onSessionInfo(SessionInfo info) {
      // info is not null-checked, so a null info throws here when a listener is set.
      if (this.listener != null) {
         this.listener.onSessionUpdate(info.sessionId, info.tz);
      }
   }
}
