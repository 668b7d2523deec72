/*
 * Collects PushTokenProvider events in the order they are added, and lastEventTime starts at -1
 * before any event arrives.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PopupRecord3 {
   public final List<PushTokenProvider> events;
   public long lastEventTime;

   public PopupRecord3() {
      this.events = new ArrayList<>();
      this.lastEventTime = -1L;
   }

   public final void addEvent(PushTokenProvider event) {
      this.events.add(event);
   }
}
