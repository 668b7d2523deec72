/*
 * Carries a conversation id as an event that can publish itself on EventBus2, either as a normal
 * event or as a sticky event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import org.jetbrains.annotations.NotNull;

public final class ConversationIdEvent implements IEvent {
   public final String conversationId;

   @NotNull
   @Override
   public final IEvent post() {
      EventBus2.publish(this);
      // Both post methods return this same instance, so a call can be chained.
      return this;
   }

   @NotNull
   @Override
   public final IEvent postSticky() {
      EventBus2.publishSticky(this);
      return this;
   }

   public ConversationIdEvent(String conversationId) {
      this.conversationId = conversationId;
   }
}
