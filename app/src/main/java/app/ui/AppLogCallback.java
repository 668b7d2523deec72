package app.ui;

// Receives ready and session notifications.
public interface AppLogCallback {

   void onReady();

   /**
    * Both values may be null when session info is missing.
    */
   void onSessionUpdate(String sessionId, String tz);
}
