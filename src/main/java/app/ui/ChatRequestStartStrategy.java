/*
 * Notice handler for the "chat request start" prompt in single and business chats, shown in a
 * UsernameHeaderView container. checkCondition rejects the notice while the keyboard is showing,
 * accepts debug tasks, and otherwise requires a pending chat request for the session's
 * conversation. onShow fills in the sender's nickname, shows the header and logs an impression,
 * and onHide hides the header.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

public final class ChatRequestStartStrategy extends AbstractNoticeHandler<ChatNoticeTaskWrapper> {
    public final Set<ChatMode> actions;
    public final ChatNoticeParams strategyContext;
    /**
     * Cached from the params at construction; checkCondition reads the keyboard state from it and
     * assumes it is non-null.
     */
    public final ChatNoticeViewModelProvider viewModelProvider;
    public final ChatNoticeCodeEvent noticeCode;
    public final Set<ChatNoticeType> noticeTypes;
    public ChatRequestStartStrategy(ChatNoticeParams chatNoticeParams) {
        super(chatNoticeParams);
        this.strategyContext = chatNoticeParams;
        this.viewModelProvider = chatNoticeParams.viewModels;
        this.noticeCode = new ChatNoticeCodeEvent(R.layout.ci9);
        this.actions = ArrayUtils.toSet(new ChatMode[]{ChatMode.SINGLE, ChatMode.BUSINESS});
        this.noticeTypes = Collections.singleton(ChatNoticeType.CHAT_REQUEST_START);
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
        // The keyboard check comes before the debug bypass, so even debug tasks fail while the
        // keyboard is showing. A null keyboard state counts as not showing.
        PanelState16 panelState16 = (PanelState16) this.viewModelProvider.getKeyboardStateLiveData().getValue();
        if (panelState16 != null && panelState16.isKeyboardShowing()) {
            return new NoticeResultFail("Keyboard is showing");
        }
        if (chatNoticeTaskWrapper.task.isDebugMode()) {
            return NoticeResultOk.INSTANCE;
        }
        IChatRequestRepository iChatRequestRepository = IChatRequestRepository.INSTANCE;
        IChatRequestRepository createChatRequestRepository = ChatRequestRepositoryProvider.createChatRequestRepository();
        // A null repository is treated the same as having no pending request.
        return (createChatRequestRepository == null || !((ChatRequestRepository) createChatRequestRepository).hasPendingRequest(this.strategyContext.sessionInfo.getConversationId())) ? new NoticeResultFail("Not starting chat request") : NoticeResultOk.INSTANCE;
    }

    @Override
    public final void onHide(ChatNoticeTaskWrapper chatNoticeTaskWrapper) {
        View view = this.containerView;
        // Containers of any other view type are left untouched.
        if ((view instanceof UsernameHeaderView) && view != null) {
            ViewVisibility.hide(view);
        }
    }

    @Override
    public final Object onShow(ChatNoticeTaskWrapper chatNoticeTaskWrapper, Continuation<? super Unit> continuation) {
        View view = this.containerView;
        if (view instanceof UsernameHeaderView) {
            UsernameHeaderView usernameHeaderView = (UsernameHeaderView) view;
            if (usernameHeaderView != null) {
                SessionInfo sessionInfo = this.strategyContext.sessionInfo;
                // The nickname stays null when the session is not a ChatInfo or has no from-user,
                // and setUsername receives that null.
                ChatInfo chatInfo = sessionInfo instanceof ChatInfo ? (ChatInfo) sessionInfo : null;
                String str = null;
                if (chatInfo != null) {
                    BaseContact fromUser = chatInfo.getFromUser();
                    str = fromUser != null ? fromUser.getNickName() : null;
                }
                usernameHeaderView.setUsername(str);
                SparkViewUtils.showView(usernameHeaderView);
                // The impression is logged only when the container is a UsernameHeaderView, after
                // the view has been shown.
                ImEventHolder.imLogger.sendEvent("show_message_request_prompt", MapUtilsKt.mapOfPairs(new Pair("enter_from", "chat"), new Pair("chat_type", "private")));
            }
        }
        return Unit.INSTANCE;
    }
}
