/*
 * Notice handler for the "chat request sent" notice in single and business chats. checkCondition
 * decides whether the notice may appear. It needs the session's conversation to have a sent chat
 * request, to exist in the social IM store and not to be AI-replied, and its message view model
 * state must not disable the notice. onShow adds the current state to an ImageHeaderLayout
 * container, logs an impression and reveals the header if it is gone. onHide hides that header
 * again. Debug tasks bypass all of the conditions.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI;
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

public final class ChatRequestSentStrategy extends AbstractNoticeHandler<ChatNoticeTaskWrapper> {
    public final Set<ChatMode> actions;
    public final ChatNoticeParams strategyContext;

    public final ChatNoticeCodeEvent noticeCode;
    public final Set<ChatNoticeType> noticeTypes;
    /**
     * The handler code wraps the layout resource, and the supported modes and notice types are
     * fixed here for the life of the handler.
     */
    public ChatRequestSentStrategy(ChatNoticeParams chatNoticeParams) {
        super(chatNoticeParams);
        this.strategyContext = chatNoticeParams;
        this.noticeCode = new ChatNoticeCodeEvent(R.layout.che);
        this.actions = ArrayUtils.toSet(new ChatMode[]{ChatMode.SINGLE, ChatMode.BUSINESS});
        this.noticeTypes = Collections.singleton(ChatNoticeType.CHAT_REQUEST_SENT);
    }

    @Override
    public final Set<ChatNoticeType> getNoticeTypes() {
        return this.noticeTypes;
    }

    @Override
    public final boolean isDismissible() {
        return true;
    }

    @Override
    public final ChatNoticeReservedThree getHandlerType() {
        return this.noticeCode;
    }

    @Override
    public final Set<ChatMode> getActions() {
        return this.actions;
    }
    @Override
    public final Object checkCondition(ChatNoticeTaskWrapper chatNoticeTaskWrapper, Continuation<? super NoticeResult> continuation) {
        // Debug tasks are accepted without checking the repository or the conversation.
        if (chatNoticeTaskWrapper.task.isDebugMode()) {
            return NoticeResultOk.INSTANCE;
        }
        IChatRequestRepository iChatRequestRepository = IChatRequestRepository.INSTANCE;
        IChatRequestRepository createChatRequestRepository = ChatRequestRepositoryProvider.createChatRequestRepository();
        // A null repository, or no sent request for this conversation, falls through to the "Is
        // not chat request sent" failure at the end.
        if (createChatRequestRepository != null && ((ChatRequestRepository) createChatRequestRepository).isChatRequestSent(this.strategyContext.sessionInfo.getConversationId())) {
            ConversationStoreFactory conversationStoreFactory = ConversationStore2.Companion;
            ConversationCategory conversationCategory = ConversationCategory.TIKTOK_SOCIAL_IM;
            conversationStoreFactory.getClass();
            // The conversation is looked up only in the TIKTOK_SOCIAL_IM store, and a missing
            // conversation fails the check.
            Conversation3 conversation = ConversationStoreFactory.getStore(conversationCategory).getConversation(this.strategyContext.sessionInfo.getConversationId());
            if (conversation == null) {
                return new NoticeResultFail("Conversation not found");
            }
            IMAIServiceAPI iMAIServiceAPI = IMAIServiceAPI.instance;
            if (IMAIServiceHolder.getService().getReplyService().isAiRepliedConversation(conversation)) {
                return new NoticeResultFail("Is AI replied conversation");
            }
            ChatNoticeViewModelProvider chatNoticeViewModelProvider = this.strategyContext.viewModels;
            // The disable check applies only when the view models are a ChatNoticeViewModelHolder
            // whose message view model holds a non-null state. In every other case the check
            // passes.
            if (chatNoticeViewModelProvider != null && (chatNoticeViewModelProvider instanceof ChatNoticeViewModelHolder)) {
                ChatNoticeViewModelHolder chatNoticeViewModelHolder = (ChatNoticeViewModelHolder) chatNoticeViewModelProvider;
                if (chatNoticeViewModelHolder != null) {
                    ChatRequestNoticeState chatRequestNoticeState = null;
                    DeferredValue2<ChatRequestNoticeState> deferredValue2 = chatNoticeViewModelHolder.messageViewModel;
                    if (deferredValue2 != null) {
                        chatRequestNoticeState = (ChatRequestNoticeState) deferredValue2.getValue();
                    }
                    if (chatRequestNoticeState != null) {
                        if (chatRequestNoticeState.isDisabled(this.strategyContext.sessionInfo.getConversationId())) {
                            return new NoticeResultFail("Chat request sent notice not enabled");
                        }
                    }
                }
            }
            // None of the conditions does any suspending work; each result is returned directly.
            return NoticeResultOk.INSTANCE;
        }
        return new NoticeResultFail("Is not chat request sent");
    }

    @Override
    public final void onHide(ChatNoticeTaskWrapper chatNoticeTaskWrapper) {
        View view = this.containerView;
        if ((view instanceof ImageHeaderLayout) && view != null) {
            ImageHeaderLayout imageHeaderLayout = (ImageHeaderLayout) view;
            // Only a header that is currently VISIBLE (0) is hidden, through its lifecycle helper.
            if (imageHeaderLayout != null && imageHeaderLayout.getVisibility() == 0) {
                imageHeaderLayout.lifecycleHelper.hide(imageHeaderLayout);
            }
        }
    }

    @Override
    public final Object onShow(ChatNoticeTaskWrapper chatNoticeTaskWrapper, Continuation<? super Unit> continuation) {
        View view = this.containerView;
        if (view instanceof ImageHeaderLayout) {
            ImageHeaderLayout imageHeaderLayout = (ImageHeaderLayout) view;
            if (imageHeaderLayout != null) {
                Object value = this.strategyContext.stateHolder.getValue();
                ((ArrayList) imageHeaderLayout.lifecycleHelper.dataList).add(value);
                // The impression event is sent on every show, even when the header is already
                // visible.
                ImEventHolder.imLogger.sendEvent("show_message_request_limit", MapUtilsKt.mapOfPairs(new Pair("enter_from", "chat"), new Pair("chat_type", "private")));
                // Only a GONE (8) header is revealed: it is set to VISIBLE, the change from its
                // old visibility is animated and the host is notified. An INVISIBLE header is left
                // as it is.
                if (imageHeaderLayout.getVisibility() == 8) {
                    int visibility = imageHeaderLayout.getVisibility();
                    imageHeaderLayout.setVisibility(0);
                    AttachInfoRecomputeHelper.animateVisibility(visibility, 0, imageHeaderLayout);
                    imageHeaderLayout.onHostEvent();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
