/*
 * Constant event keys, each an EventType15 bound to one payload class, used to dispatch typed
 * payloads on an event bus. CsEventForwarder, for example, dispatches MediaAvailable under
 * csPayloadKey. Each key's class, not its name, tells which payload it carries.
 */
package app.ui;

public interface PayloadKeys {
   EventType15<Received> listKey = new EventType15(Received.class);
   EventType15<SentEvent> sentKey = new EventType15(SentEvent.class);
   EventType15<MessageAdded> messageAddedKey = new EventType15(MessageAdded.class);
   EventType15<MessageUpdated> messageUpdatedKey = new EventType15(MessageUpdated.class);
   /**
    * This key carries MessageDeleted payloads.
    */
   EventType15<MessageDeleted> readKey = new EventType15(MessageDeleted.class);
   EventType15<Recalled> recallKey = new EventType15(Recalled.class);
   EventType15<ConversationMessageDeleted> groupKey = new EventType15(ConversationMessageDeleted.class);
   EventType15<MediaAvailable> csPayloadKey = new EventType15(MediaAvailable.class);
   EventType15<ReactionSentEvent> refKey = new EventType15(ReactionSentEvent.class);
   EventType15<ReactionReceived> sendKey = new EventType15(ReactionReceived.class);
   EventType15<TimedEvent> timedEventKey = new EventType15(TimedEvent.class);
}
