/*
 * Exposes five deferred view models to chat notice handlers. ChatNoticeViewModelHolder implements
 * it by returning its stored fields, and PreshownStickerHandler reaches the chat notice view model
 * through it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel;

public interface ChatNoticeViewModelProvider {
   DeferredValue2<ChatStateListener> getHistoryViewModel();

   DeferredValue2<ChatNoticeViewModel> getChatNoticeViewModel();

   DeferredValue2<SessionUserResolver> getUserResolver();

   DeferredValue2<PanelState16> getPanelState();

   DeferredValue2<ICommonChatNoticeViewModel> getCommonViewModel();
}
