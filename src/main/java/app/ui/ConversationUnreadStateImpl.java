package app.ui;

import X._0nCV;
import X._0o9K;

public final class ConversationUnreadStateImpl implements UnreadState {
   public final ChatEventListener2 callback;
   public final String conversationId;
   public final _0o9K flow;
   public final MentionRepository mentionRepository;
   public final _0o9K sharedFlow;

   public ConversationUnreadStateImpl(MentionRepository mentionRepository, String conversationId) {
      this.conversationId = conversationId;
      this.mentionRepository = mentionRepository;
      this.flow = _0nCV.LIZIZ(1, 0, null, 6);
      this.sharedFlow = this.flow;
      this.callback = new ChatEventListener2(this);
   }

   @Override
   public _0o9K getStatusFlow() {
      return this.sharedFlow;
   }

   @Override
   public void register() {
      MentionRepository repository = this.mentionRepository;
      String key = "";
      if (repository != null) {
         String id = this.conversationId;
         if (id == null) {
            id = "";
         }

         repository.removeMention(id, this.callback);
      }

      repository = this.mentionRepository;
      int role;
      if (repository != null) {
         String id = this.conversationId;
         if (id != null) {
            key = id;
         }

         role = repository.indexOfMention(CurrentUserHelperKt.getCurrentUser(), key);
      } else {
         role = MemberRole2.ORDINARY.getValue();
      }

      this.flow.LIZJ(new MemberState(role));
   }

   @Override
   public void unregister() {
      MentionRepository repository = this.mentionRepository;
      if (repository != null) {
         String id = this.conversationId;
         if (id == null) {
            id = "";
         }

         repository.resetMentionState(id, this.callback);
      }
   }
}
