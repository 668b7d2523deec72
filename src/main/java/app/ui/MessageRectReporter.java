/*
 * Send listener that, once a message is sent, reports a fixed screen rectangle to the send assem's
 * send ability, keyed by the message uuid. The rectangle and assem are set at construction, and
 * every other send callback does nothing. A missing message, uuid, rectangle or send ability ends
 * onSent quietly with nothing reported.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem;

import java.util.List;

public final class MessageRectReporter implements SendListener {
    public final Rect rect;
    public final SendMessageAssem sendAssem;

    @Override
    public final void onBatchSent(Conversation3 conversation, List list) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onRetry(Conversation3 conversation, ChatMessage4 chatMessage4) {
    }

    @Override
    public final void onSendFailed(Conversation3 conversation, ChatMessage4 chatMessage4, ApiError2 apiError2) {
    }

    @Override
    public final void onSending(Conversation3 conversation, ChatMessage4 chatMessage4) {
    }

    public MessageRectReporter(Rect rect, SendMessageAssem sendMessageAssem) {
        this.rect = rect;
        this.sendAssem = sendMessageAssem;
    }

    @Override
    public final void onSent(Conversation3 conversation, ChatMessage4 chatMessage4) {
        String uuid;
        if (chatMessage4 == null || (uuid = chatMessage4.getUuid()) == null) {
            return;
        }
        Rect rect = this.rect;
        if (rect == null) {
            return;
        }
        // The send ability is read at send time rather than stored, so a null ability at that
        // moment skips the report.
        MessageRectCallback sendAbility = this.sendAssem.getSendAbility();
        if (sendAbility != null) {
            sendAbility.reportRect(uuid, rect);
        }
    }
}
