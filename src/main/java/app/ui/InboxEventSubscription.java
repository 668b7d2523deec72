/*
 * Once the IM core reaches onEvent, an InboxEventSubscriber wrapping this object is subscribed to
 * the core's inbox event stream, with log lines before and after. It carries the client category,
 * the MessagePuller and a two-long sync callback, plus two mutable timestamp fields.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InboxEventSubscription implements ImCoreCallback {
   public long lastEventTime;
   public long lastSyncTime;
   public final ConversationCategory client;
   public final MessagePuller messagePuller;
   public final Function2<Long, Long, Unit> syncCallback;

   public InboxEventSubscription(ConversationCategory client, MessagePuller messagePuller, Function2<? super Long, ? super Long, Unit> syncCallback) {
      this.client = client;
      this.messagePuller = messagePuller;
      this.syncCallback = (Function2<Long, Long, Unit>) syncCallback;
   }

   @Override
   public final void onEvent(ImCoreModule core) {
      ((AppLogger) ConfigInitializer.getLogger()).i("InboxEventSubscriber", "Subscribing to inbox events");
      core.getInboxStore().getEvents().subscribe(new InboxEventSubscriber<>(this));
      ((AppLogger) ConfigInitializer.getLogger()).i("InboxEventSubscriber", "Subscribed to inbox events");
   }
}
