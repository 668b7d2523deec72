/*
 * Shows the preshown stickers inline card as a persistent PRESHOWN_STICKERS notice in single,
 * group and business chats. isValid passes any debug-mode task; otherwise the scene config must
 * list sticker items. In chats of type 3, isValid also fails when a group share post banner can be
 * shown for the conversation. onShow reports the suggested stickers to analytics and signals
 * success to the chat notice view model. onHide hides the card view, updates the score and hides
 * the view model.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.service.analytics.IIMSuggestedStickersAnalytics;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerItem;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerSceneConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class PreshownStickerHandler extends BaseInlineCard {
   public final Set<ChatMode> chatModes;
   public final ChatNoticeCodeEvent codeEvent;
   public final ChatNoticeParams params;
   public final Set<ChatNoticeType> noticeTypes;
   public final ChatNoticeViewModelProvider viewModelProvider;

   public PreshownStickerHandler(ChatNoticeParams params) {
      super(params);
      this.params = params;
      this.viewModelProvider = params.viewModels;
      this.codeEvent = new ChatNoticeCodeEvent(R.layout.cu3);
      this.noticeTypes = Collections.singleton(ChatNoticeType.PRESHOWN_STICKERS);
      this.chatModes = ArrayUtils.asSet(new ChatMode[]{ChatMode.SINGLE, ChatMode.BUSINESS, ChatMode.GROUP});
   }

   @Override
   public final boolean getIsPersistent() {
      return true;
   }

   @Override
   public final ChatNoticeReservedThree getHandlerType() {
      return this.codeEvent;
   }

   @Override
   public final Set<ChatMode> getActions() {
      return this.chatModes;
   }

   @Override
   public final Object isValid(ChatNoticeTask task, Continuation continuation) {
      // The task must be a ConfigAction; any other ChatNoticeTask throws ClassCastException here.
      ConfigAction action = (ConfigAction)task;
      if (action.chatContext.isDebugMode()) {
         return SuccessResult4.INSTANCE;
      } else {
         // chat type 3 is checked against the group share post banner
         if (this.params.sessionInfo.getChatType() == 3) {
            // The conversation is fetched before the item check, so this lookup runs even when the
            // items turn out to be empty.
            Conversation conversation = ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(this.params.sessionInfo.getConversationId());
            List<PreshownStickerItem> items = action.sceneConfig.preshownStickerItem;
            if (items == null || items.isEmpty()) {
               return new FailureResult("Item null or empty");
            }

            // The banner check runs only once the items are known to be non-empty; if the banner
            // can show, the sticker card fails validation.
            if (ConfigManager3.getService15().canShowGroupSharePostBanner(conversation)) {
               return new FailureResult("Can group share post banner");
            }
         } else {
            List<PreshownStickerItem> items = action.sceneConfig.preshownStickerItem;
            if (items == null || items.isEmpty()) {
               return new FailureResult("item null or empty");
            }
         }

         return SuccessResult4.INSTANCE;
      }
   }

   @Override
   public final Set<ChatNoticeType> getNoticeTypes() {
      return this.noticeTypes;
   }

   @Override
   public final void onHide(ChatNoticeTask task) {
      View view = this.cardView;
      if (view != null) {
         // 8 is View.GONE, so the hidden card takes no layout space.
         ViewUtils5.setVisibility(8, view);
      }

      ChatNoticeViewModel viewModel = this.viewModelProvider.getChatNoticeViewModel().getValue();
      if (viewModel != null) {
         viewModel.updateScore(StickerTriggerType.NON_SCORE_UPDATING_ACTION);
         viewModel.hide();
      }
   }

   @Override
   public final Object onShow(ChatNoticeTask task, Continuation continuation) {
      ConfigAction action = (ConfigAction)task;
      SessionInfo sessionInfo = this.params.sessionInfo;
      IIMSuggestedStickersAnalytics analytics = SuggestedStickersAnalyticsProvider.getAnalytics();
      if (analytics != null) {
         String conversationId = sessionInfo.getConversationId();
         // A SingleSessionInfo is reported as SINGLE together with its from-user id; any other
         // session is reported as GROUP with a null fromUserId.
         boolean isSingle = sessionInfo instanceof SingleSessionInfo;
         String fromUserId = null;
         ChatType4 chatType;
         if (isSingle) {
            fromUserId = sessionInfo.getSingleChatFromUserId();
            if (isSingle) {
               chatType = ChatType4.SINGLE;
            } else {
               chatType = ChatType4.GROUP;
            }
         } else {
            chatType = ChatType4.GROUP;
         }

         StickerTypes stickerTypes = StickerTypeMapper.mapStickerTypes(action.sceneConfig);
         PreshownStickerSceneConfig config = action.sceneConfig;
         String sceneId = config.sceneId;
         // A null scene id is sent as an empty string and a null item list as a count of 0; for
         // example, a list of three items reports 3.
         String sceneIdOrEmpty = sceneId == null ? "" : sceneId;
         List<PreshownStickerItem> items = config.preshownStickerItem;
         SuggestedStickersAnalyticsKt.reportSuggestedStickers(analytics, conversationId, fromUserId, chatType, sceneIdOrEmpty, items != null ? items.size() : 0, stickerTypes);
      }

      // Success is signalled even when analytics is unavailable, because this call sits outside
      // the analytics branch.
      ChatNoticeViewModel viewModel = this.viewModelProvider.getChatNoticeViewModel().getValue();
      if (viewModel != null) {
         viewModel.onSuccess();
      }

      // onShow never suspends; it returns Unit directly.
      return Unit.INSTANCE;
   }
}
