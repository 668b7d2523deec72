/*
 * Forwards app foreground and background changes to the owner's current pusher session.
 */
package app.ui;

import com.ss.bytertc.engine.utils.AppMonitor;
import com.ss.lyrax.pushersession.LyraxPusherSessionImpl;

public final class AppStateCallback implements AppMonitor.Callback {
   public final RtcPusherSession owner;

   public AppStateCallback(RtcPusherSession owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void callback(int state) {
      // The session is read from the owner on every call, so a session set later is picked up;
      // while it is null the change is dropped.
      LyraxPusherSessionImpl session = this.owner.pusherSession;
      if (session != null) {
         // Only state 1 counts as active; every other value is sent as background.
         session.setAppState(state == 1 ? "active" : "background");
      }
   }
}
