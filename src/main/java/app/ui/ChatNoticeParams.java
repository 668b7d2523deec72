/*
 * Bundles what a chat notice handler needs about its screen: chat mode, Android context, host
 * activity and fragment, session info, quick chat room flag, repository entry and deferred access
 * to the notice API, state holder and view models. Every field is final and set once in the
 * constructor. PreshownStickerHandler and SingleChatBlockBannerDismissCallback read these fields
 * directly.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui.IChatNoticeApiHelper;

public final class ChatNoticeParams {
   public final DeferredValue2<IChatNoticeApiHelper> chatNoticeApi;
   public final SearchTreeEntry chatRepository;
   public final ChatMode chatMode;
   public final Context context;
   public final ChatNoticeContainers handlerFactory;
   public final ChatNoticeGate helper;
   public final HostActivity hostActivity;
   public final boolean isQuickChatRoom;
   public final Fragment fragment;
   public final SessionInfo sessionInfo;
   public final DeferredValue2<CollapseListener2> stateHolder;
   public final ChatNoticeViewModelProvider viewModels;

   /**
    * helper arrives as a PreshownStickerChecker and viewModels as a ChatNoticeViewModelHolder, but
    * both are stored under the wider ChatNoticeGate and ChatNoticeViewModelProvider field types.
    */
   public ChatNoticeParams(ChatNoticeContainers handlerFactory, ChatMode chatMode, Context context, HostActivity hostActivity, Fragment fragment, SearchTreeEntry chatRepository, SessionInfo sessionInfo, boolean isQuickChatRoom, DeferredValue2 chatNoticeApi, DeferredValue2 stateHolder, PreshownStickerChecker helper, ChatNoticeViewModelHolder viewModels) {
      this.handlerFactory = handlerFactory;
      this.chatMode = chatMode;
      this.context = context;
      this.hostActivity = hostActivity;
      this.fragment = fragment;
      this.chatRepository = chatRepository;
      this.sessionInfo = sessionInfo;
      this.isQuickChatRoom = isQuickChatRoom;
      this.chatNoticeApi = chatNoticeApi;
      this.stateHolder = stateHolder;
      this.helper = helper;
      this.viewModels = viewModels;
   }
}
