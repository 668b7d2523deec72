/*
 * Click handler for copying a voice message transcript, invoked with the clicked View. It logs a
 * copy-text click event carrying the conversation id, chat type and message id, and passes the
 * loaded transcript text to ImLabelCopier. It then shows a confirmation toast anchored to the view
 * and reports VOICE_TRANSCRIBE_COPY to the action provider before returning Unit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CopyTranscriptAction extends LambdaBase implements Function1 {
    public final SessionInfo sessionInfo;
    public final ChatMessage4 message;
    public final TranscriptData transcriptHolder;
    public final String chatType;
    public final MessageActionProvider actionProvider;
    public CopyTranscriptAction(SessionInfo sessionInfo, String chatType, ChatMessage4 messageDTO, TranscriptData transcriptData, MessageActionProvider messageActionProvider) {
        super(1);
        this.sessionInfo = sessionInfo;
        this.chatType = chatType;
        this.message = messageDTO;
        this.transcriptHolder = transcriptData;
        this.actionProvider = messageActionProvider;
    }

    @Override
    public final Object invoke(Object clickedView) {
        // The argument must be a View; anything else throws ClassCastException before any event is
        // logged.
        View v = (View) clickedView;
        String conversationId = this.sessionInfo.getConversationId();
        String chatType = this.chatType;
        long id = this.message.getMsgId();
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair("enter_from", "chat");
        pairs[1] = new Pair("conversation_id", conversationId);
        pairs[2] = new Pair("chat_type", chatType);
        // The message id is sent as its decimal string, and enter_from is always "chat".
        String messageId = String.valueOf(id);
        pairs[3] = new Pair("message_id", messageId);
        EventParams11 eventParams11 = EventParamsBuilder3.build(pairs);
        ServiceLocator15.instance.ensureInitialized();
        EventLogger13.trackEventAll("ttsocial_chat_copytext_btn_click", eventParams11);
        // transcriptHolder must be a TranscriptLoaded at click time; any other state throws
        // ClassCastException after the click event has already been logged.
        ImLabelCopier.copyImLabel(v.getContext(), ((TranscriptLoaded) transcriptHolder).payload.transcript);
        ToastBuilder6 toastBuilder = new ToastBuilder6(v);
        toastBuilder.setTextRes(R.string.gk0);
        toastBuilder.setIconRes(R.raw.icon_tick_circle_fill);
        toastBuilder.setTintAttr(R.attr.a0r);
        toastBuilder.show();
        actionProvider.performAction(ActionType10.VOICE_TRANSCRIBE_COPY);
        return Unit.INSTANCE;
    }
}
