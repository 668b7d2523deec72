package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.data.IChatDetailApi;

public final class ConversationChatDetailController implements ChatDetailController {
   public final ConversationSubscription conversation;
   public final ConversationUnreadStateImpl unreadState;

   public ConversationChatDetailController(MentionRepository mentionRepository, String conversationId) {
      IChatDetailApi.Companion.getClass();
      this.conversation = ChatDetailApiHolder.lazyApi.getValue().createConversationSubscription(conversationId);
      this.unreadState = new ConversationUnreadStateImpl(mentionRepository, conversationId);
   }

   @Override
   public ConversationSubscription getConversation() {
      return this.conversation;
   }

   @Override
   public UnreadState getUnreadState() {
      return this.unreadState;
   }

   /**
    * This controller has no user subscription, so callers must handle null here.
    */
   @Override
   public UserSubscription getUserSubscription() {
      return null;
   }

   @Override
   public void register() {
      this.conversation.register();
      this.unreadState.register();
   }

   @Override
   public void unregister() {
      this.conversation.unregister();
      this.unreadState.unregister();
   }
}
