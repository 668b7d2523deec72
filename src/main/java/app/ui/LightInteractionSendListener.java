/*
 * Listens to the sending of a nudge message and reports a nudge event only when the message is
 * reported as sent. The report goes through the light interaction service, carrying the captured
 * source, the sender uid, context, user nickname and event params. Error, start, success, clear
 * and cancel callbacks do nothing.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class LightInteractionSendListener implements SendListener {
    public final NoticeNudgeBtnProxy proxy;
    public final String nudgeSrc;
    public final NudgeInfoWrapper nudgeInfo;
    public final Map<String, String> eventParams;

    public LightInteractionSendListener(NoticeNudgeBtnProxy nudgeBtnProxy, String nudgeSrc, NudgeInfoWrapper nudgeInfoWrapper, Map<String, String> eventParams) {
        this.proxy = nudgeBtnProxy;
        this.nudgeSrc = nudgeSrc;
        this.nudgeInfo = nudgeInfoWrapper;
        this.eventParams = eventParams;
    }

    @Override
    public void onSendError(Conversation3 conversation, ChatMessage4 iMMessage, ApiError2 error) {
    }

    @Override
    public void onSendStart(Conversation3 conversation, ChatMessage4 iMMessage) {
    }

    @Override
    public void onSendSuccess(Conversation3 conversation, ChatMessage4 iMMessage) {
    }

    @Override
    public void onSendClear() {
    }

    @Override
    public void onSendCancel(Conversation3 conversation, ChatMessage4 iMMessage) {
    }

    @Override
    public void onMessageSent(Conversation3 conversation, List list) {
        // A missing service skips the report silently; the message list is not read, and false and
        // null are fixed arguments.
        NudgeChecker checker = NoticeNudgeBtnProxy.getLightInteractionService();
        if (checker != null) {
            // The sender uid comes from the wrapper's nudge request, so both the wrapper and its
            // request must be non-null here.
            checker.reportNudgeEvent(this.nudgeSrc, this.nudgeInfo.nudgeInfo.senderUid, this.nudgeInfo.context, false, this.nudgeInfo.user.getNickname(), this.eventParams, null);
        }

    }
}
