package app.ui;

import X._0nCV;
import X._0o9K;

public final class ConversationSubscriptionImpl implements ConversationSubscription {
   public final ConversationSession conversationSession;
   public final _0o9K flow;
   public final ConversationSubscriptionListener listener;
   public final _0o9K sharedFlow;

   /**
    * A null conversation id leaves the session null. Register then emits null once and listens to
    * nothing.
    */
   public ConversationSubscriptionImpl(String conversationId) {
      ConversationSession session;
      if (conversationId != null) {
         session = ImSettingsHelper.getConversationSession(conversationId);
      } else {
         session = null;
      }

      this.conversationSession = session;
      this.flow = _0nCV.LIZIZ(1, 0, null, 6);
      // Both fields refer to one object, so what callers collect is exactly what this class emits
      // into.
      this.sharedFlow = this.flow;
      this.listener = new ConversationSubscriptionListener(this);
   }

   @Override
   public _0o9K getConversationFlow() {
      return this.sharedFlow;
   }

   @Override
   public void register() {
      // The listener is attached before the current state is emitted, so no update after attaching
      // is missed. The snapshot can still arrive after a newer update.
      ConversationSessionBase session = this.conversationSession;
      if (session != null) {
         session.addListener(this.listener);
      }

      _0o9K target = this.flow;
      ConversationSessionBase current = this.conversationSession;
      target.LIZJ(current != null ? current.currentState() : null);
   }

   @Override
   public void unregister() {
      // Only detaches the listener; nothing is emitted on unregister.
      ConversationSessionBase session = this.conversationSession;
      if (session != null) {
         session.removeListener(this.listener);
      }
   }
}
