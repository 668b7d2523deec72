package app.ui;

import java.util.List;

public final class ConversationSubscriptionListener implements ConversationObserver {
   public final ConversationSubscriptionImpl subscription;

   public ConversationSubscriptionListener(ConversationSubscriptionImpl subscription) {
      this.subscription = subscription;
   }

   @Override
   public void onConversationCreated(Conversation3 conversation) {
   }

   @Override
   public void onSyncEvent(ConversationSyncEvent event) {
   }

   @Override
   public void onConversationDeleted(Conversation3 conversation) {
   }

   /**
    * Every update is forwarded to the subscription's flow, whatever its reason code. Unlike
    * TitleBarRightListener, no reason is filtered out. Deletion, leave and dissolve callbacks are
    * ignored, so the flow keeps no record of them.
    */
   @Override
   public void onConversationUpdated(int reason, Conversation3 conversation) {
      this.subscription.flow.LIZJ(conversation);
   }

   @Override
   public void onMembersUpdated(String conversationId, List<ConversationMember> members) {
   }

   @Override
   public void onStatusChanged(int code, String conversationId) {
   }

   @Override
   public void onMembersAdded(List<ConversationMember> members) {
   }

   @Override
   public void onMembersRemoved(List<ConversationMember> members) {
   }

   @Override
   public void onMembersLoaded(int code, String conversationId, List members) {
   }

   @Override
   public void onConversationDissolved(Conversation3 conversation) {
   }

   @Override
   public void onMembersChanged(List<ConversationMember> members) {
   }

   @Override
   public int getSortOrder() {
      return 0;
   }

   @Override
   public void onConversationLeft(Conversation3 conversation) {
   }
}
