/*
 * Completion callback for a draft save. When the result is true, it writes the captured draft text
 * and time onto the stored conversation and passes it to updateConversation.
 */
package app.ui;

public final class DraftSaveCallback2 implements ResponseCallback4 {
   public final ConversationModel4 model;
   public final String conversationId;
   public final String draftContent;
   public final long draftTime;

   public DraftSaveCallback2(ConversationModel4 model, String conversationId, String draftContent, long draftTime) {
      this.model = model;
      this.conversationId = conversationId;
      this.draftContent = draftContent;
      this.draftTime = draftTime;
   }

   @Override
   public final void onResult(Object result) {
      Boolean saved = (Boolean)result;
      // A null or false result, or any result that is not a Boolean, leaves storage untouched. A
      // non-Boolean result would fail the cast above.
      if (saved != null && saved) {
         Conversation3 conversation = this.model.context.getClient().getStorage().db.getConversation(this.conversationId);
         // If the conversation is no longer in the database, the draft is dropped silently.
         if (conversation != null) {
            conversation.setDraftContent(this.draftContent);
            conversation.setDraftTime(this.draftTime);
            this.model.context.getClient().getStorage().db.updateConversation(9, conversation);
         }
      }
   }
}
