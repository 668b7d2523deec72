/*
 * Send listener built from a pending-message assem and chat info. It acts only when messages
 * change: if the chat's entrance type is 10, it publishes a ConversationIdEvent on EventBus. The
 * other callbacks have empty bodies.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.pendingmessage.PendingMessageSendAssem;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PendingMessageSendListener implements SendListener {
   public final PendingMessageSendAssem assem;
   public final ChatInfo chatInfo;

   @Override
   public final void onCancelled(@Nullable Conversation conversation, @Nullable ChatMessage message) {
   }

   @Override
   public final void onError(@Nullable Conversation conversation, @Nullable ChatMessage message, @Nullable ApiError error) {
   }

   @Override
   public final void onMessagesChanged(@Nullable Conversation conversation, @Nullable List<? extends ChatMessage> messages) {
      int entranceType = this.chatInfo.getEntranceType();
      // The conversation id event is only published for this entrance type
      if (entranceType == 10) {
         // A null conversation passes a null id to ConversationIdUtils.resolve, and String.valueOf
         // turns whatever resolve returns into text. This goes through EventBus.publish, not the
         // event's own post method, which uses EventBus2.
         EventBus.publish(new ConversationIdEvent(String.valueOf(ConversationIdUtils.resolve(conversation != null ? conversation.getConversationId() : null))));
      }
   }

   @Override
   public final void onReset() {
   }

   @Override
   public final void onSending(@Nullable Conversation conversation, @Nullable ChatMessage message) {
   }

   @Override
   public final void onSent(@Nullable Conversation conversation, @Nullable ChatMessage message) {
   }

   public PendingMessageSendListener(PendingMessageSendAssem assem, ChatInfo chatInfo) {
      this.assem = assem;
      this.chatInfo = chatInfo;
   }
}
