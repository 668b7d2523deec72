/*
 * Tears down a LinkMicMessageHandler's message channels once: it closes every listener
 * registration's gate, then empties the registration and pending-message maps.
 */
package app.ui;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearChannelsAction extends LambdaBase implements Function0 {
   public final LinkMicMessageHandler room;

   @Override
   public final Object invoke() {
      // The compareAndSet lets only the first call do the teardown, and later calls return at
      // once. Each registration's gate is closed before the map is cleared, so holders of a
      // registration can see it was dropped.
      if (this.room.gate.compareAndSet(false, true)) {
         for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) this.room.listenerRegistrations).entrySet()) {
            ((ListenerRegistration) entry.getValue()).gate.compareAndSet(false, true);
         }

         ((ConcurrentHashMap) this.room.listenerRegistrations).clear();
         ((ConcurrentHashMap) this.room.pendingMessages).clear();
      }

      return Unit.INSTANCE;
   }

   public ClearChannelsAction(LinkMicMessageHandler room) {
      super(0);
      this.room = room;
   }
}
