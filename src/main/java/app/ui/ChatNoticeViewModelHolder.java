/*
 * Holds the deferred view models and chat room abilities that chat notice handlers draw on, each
 * wrapped in a DeferredValue2 whose getValue result callers null-check. The constructor stores
 * seventeen of them, one per field, and none can change afterwards because every field is final.
 * Five are published through the ChatNoticeViewModelProvider getters; the other twelve are public
 * fields that callers read directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel;

public final class ChatNoticeViewModelHolder implements ChatNoticeViewModelProvider {
   public final DeferredValue2<AimojiTemplateProvider> aimojiViewModel;
   public final DeferredValue2<AvatarTemplateProvider> avatarViewModel;
   public final DeferredValue2<ChatNoticeViewModel> chatNoticeViewModel;
   public final DeferredValue2<ChatroomEventAbility> chatroomEventAbility;
   /**
    * This is a ChatCommonViewModel and is not what getCommonViewModel returns; that getter hands
    * out commonChatNoticeViewModel.
    */
   public final DeferredValue2<ChatCommonViewModel> commonViewModel;
   public final DeferredValue2<ICommonChatNoticeViewModel> commonChatNoticeViewModel;
   public final DeferredValue2<DeleteConversationListener> deleteConversationListener;
   public final DeferredValue2<EventTemplateProvider> eventViewModel;
   public final DeferredValue2<ChatRoomFakeMsgOperatorAbility> fakeMsgAbility;
   /**
    * Typed as a ChatStateListener; getHistoryViewModel returns this field.
    */
   public final DeferredValue2<ChatStateListener> historyViewModel;
   public final DeferredValue2<ChatRequestNoticeState> messageViewModel;
   public final DeferredValue2<RecommendTemplateProvider> recommendViewModel;
   public final DeferredValue2<SayHiTemplateProvider> sayHiViewModel;
   /**
    * getPanelState returns this field.
    */
   public final DeferredValue2<PanelState16> stateViewModel;
   public final DeferredValue2<SessionViewModel> sessionViewModel;
   public final DeferredValue2<ChatSessionProvider> suggestionViewModel;
   /**
    * getUserResolver returns this field, so user lookups go through SessionUserResolver.
    */
   public final DeferredValue2<SessionUserResolver> userViewModel;

   /**
    * Parameters come in a different order from the field declarations, sessionViewModel first and
    * fakeMsgAbility last, so callers must follow this signature, not the field list.
    */
   public ChatNoticeViewModelHolder(DeferredValue2<? extends SessionViewModel> sessionViewModel, DeferredValue2<? extends ChatNoticeViewModel> chatNoticeViewModel, DeferredValue2<? extends ChatCommonViewModel> commonViewModel, DeferredValue2<? extends ICommonChatNoticeViewModel> commonChatNoticeViewModel, DeferredValue2<? extends DeleteConversationListener> deleteConversationListener, DeferredValue2<? extends ChatStateListener> historyViewModel, DeferredValue2<? extends EventTemplateProvider> eventViewModel, DeferredValue2<? extends PanelState16> stateViewModel, DeferredValue2<? extends ChatSessionProvider> suggestionViewModel, DeferredValue2<? extends RecommendTemplateProvider> recommendViewModel, DeferredValue2<? extends AimojiTemplateProvider> aimojiViewModel, DeferredValue2<? extends SayHiTemplateProvider> sayHiViewModel, DeferredValue2<? extends AvatarTemplateProvider> avatarViewModel, DeferredValue2<? extends SessionUserResolver> userViewModel, DeferredValue2<? extends ChatroomEventAbility> chatroomEventAbility, DeferredValue2<? extends ChatRequestNoticeState> messageViewModel, DeferredValue2<? extends ChatRoomFakeMsgOperatorAbility> fakeMsgAbility) {
      // Each cast narrows a wildcard such as DeferredValue2<? extends SessionViewModel> to
      // DeferredValue2<SessionViewModel>. The cast is unchecked, but any value read back is still
      // a SessionViewModel, since every subtype is one.
      this.sessionViewModel = (DeferredValue2<SessionViewModel>) sessionViewModel;
      this.chatNoticeViewModel = (DeferredValue2<ChatNoticeViewModel>) chatNoticeViewModel;
      this.commonViewModel = (DeferredValue2<ChatCommonViewModel>) commonViewModel;
      this.commonChatNoticeViewModel = (DeferredValue2<ICommonChatNoticeViewModel>) commonChatNoticeViewModel;
      this.deleteConversationListener = (DeferredValue2<DeleteConversationListener>) deleteConversationListener;
      this.historyViewModel = (DeferredValue2<ChatStateListener>) historyViewModel;
      this.eventViewModel = (DeferredValue2<EventTemplateProvider>) eventViewModel;
      this.stateViewModel = (DeferredValue2<PanelState16>) stateViewModel;
      this.suggestionViewModel = (DeferredValue2<ChatSessionProvider>) suggestionViewModel;
      this.recommendViewModel = (DeferredValue2<RecommendTemplateProvider>) recommendViewModel;
      this.aimojiViewModel = (DeferredValue2<AimojiTemplateProvider>) aimojiViewModel;
      this.sayHiViewModel = (DeferredValue2<SayHiTemplateProvider>) sayHiViewModel;
      this.avatarViewModel = (DeferredValue2<AvatarTemplateProvider>) avatarViewModel;
      this.userViewModel = (DeferredValue2<SessionUserResolver>) userViewModel;
      this.chatroomEventAbility = (DeferredValue2<ChatroomEventAbility>) chatroomEventAbility;
      this.messageViewModel = (DeferredValue2<ChatRequestNoticeState>) messageViewModel;
      this.fakeMsgAbility = (DeferredValue2<ChatRoomFakeMsgOperatorAbility>) fakeMsgAbility;
   }

   @Override
   public final DeferredValue2<ChatStateListener> getHistoryViewModel() {
      return this.historyViewModel;
   }

   @Override
   public final DeferredValue2<ChatNoticeViewModel> getChatNoticeViewModel() {
      return this.chatNoticeViewModel;
   }

   @Override
   public final DeferredValue2<SessionUserResolver> getUserResolver() {
      return this.userViewModel;
   }

   @Override
   public final DeferredValue2<PanelState16> getPanelState() {
      return this.stateViewModel;
   }

   @Override
   public final DeferredValue2<ICommonChatNoticeViewModel> getCommonViewModel() {
      // Returns the ICommonChatNoticeViewModel held in commonChatNoticeViewModel, not the
      // ChatCommonViewModel field.
      return this.commonChatNoticeViewModel;
   }
}
