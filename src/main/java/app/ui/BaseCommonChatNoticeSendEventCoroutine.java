/*
 * Suspend lambda that reacts to a sent message in BaseCommonChatNoticeViewModel according to the
 * message status. With no session info it returns at once. Otherwise statuses 1, 2 and 3 each take
 * their own branch, gated by the unlimited story replies experiment and the bottom notice flow,
 * and other statuses skip all three. Afterwards, when unified frequency control is enabled, every
 * status except 1 adds a send-message record under the session's uuid.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$onSendMessageEvent$1", f = "BaseCommonChatNoticeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BaseCommonChatNoticeSendEventCoroutine extends SuspendLambda implements Function2 {
    public final BaseCommonChatNoticeViewModel model;
    public final OnSendMessageEvent event;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.onSendMessageEvent$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        SessionInfo info = model.getSessionInfo();
        // The uuid for the frequency record comes from the session info, so without it the whole
        // handler is skipped, processEvent included.
        if (info == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.onSendMessageEvent$1");
            return unit;
        } else {
            int msgStatus = event.message.getMsgStatus();
            // Status 1 is handled in the final else-if, where processEvent runs only while the
            // unlimited story replies experiment is off.
            if (msgStatus != 1) {
                if (msgStatus != 2) {
                    if (msgStatus == 3) {
                        BaseCommonChatNoticeViewModel model = this.model;
                        ChatMessage4 message = event.message;
                        model.getClass();
                        // Status 3 only launches TopMessageBannerContinuation in the view model's
                        // own scope without waiting for it, so the frequency check below runs at
                        // once.
                        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(model), null, null, new TopMessageBannerContinuation(message, model, null), 3);
                    }
                } else {
                    // storyFlag is 1 when the message is a story share or its status reads 3.
                    int storyFlag = !StoryMessageChecker.isStoryShareMessage(event.message) && event.message.getMsgStatus() != 3 ? 0 : 1;
                    int requestFlag = model.flowEngine.getNoticeFlow(NoticePosition2.BOTTOM) == ChatNoticeType.CHAT_REQUEST_START ? 1 : 0;
                    // Example: a story share sent while the bottom notice is CHAT_REQUEST_START
                    // gives storyFlag 1, requestFlag 1 and bothFlag 1. processEvent is then
                    // skipped even with the experiment on, but requestWithFlag below still runs
                    // for every status-2 message.
                    int bothFlag = storyFlag != 0 && requestFlag != 0 ? 1 : 0;
                    if (UnlimitedStoryRepliesExp.instance.isUnlimited() && bothFlag == 0) {
                        model.processEvent(event.message);
                    }
                    model.requestWithFlag(new ChatNoticeSendMessageContinuation(null), false);
                }
            } else if (!UnlimitedStoryRepliesExp.instance.isUnlimited()) {
                model.processEvent(event.message);
            }

            UnifiedFrequencyConfigHolder.INSTANCE.getClass();
            if (UnifiedFrequencyConfigHolder.enabled && event.message.getMsgStatus() != 1) {
                ((IPromptUnifiedFrequencyController)model.frequencyController.getValue()).addRecord(info.getUuid(), ChatNoticeEvent.COMMON_CHAT_NOTICE_SEND_MESSAGE_EVENT);
            }

            Unit unit = Unit.INSTANCE;
            TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.onSendMessageEvent$1");
            return unit;
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BaseContinuation) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseCommonChatNoticeSendEventCoroutine(BaseCommonChatNoticeViewModel model, OnSendMessageEvent h, Continuation<? super BaseCommonChatNoticeSendEventCoroutine> ks) {
        this.model = model;
        this.event = h;
        super(2, (Continuation)ks);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> ks) {
        return (Continuation<Unit>)(Continuation) new BaseCommonChatNoticeSendEventCoroutine(model, event, (Continuation) ks);
    }
}
