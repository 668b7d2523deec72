/*
 * Function reference bound to a ChatroomEmojiPanelAssem. invoke reads that assem's current
 * sessionState value and walks from the state to its session info to the conversation id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/*
 * Returns the conversation id of the current chat session, or an empty string.
 */
public final class ConversationIdProvider extends FunctionReferenceImpl implements Function0 {
    public ConversationIdProvider(Object receiver) {
        // Describes the reference: no parameters, the bound receiver, and
        // provideStickerPanelEventVMKey with its String-returning signature.
        super(0, receiver, ChatroomEmojiPanelAssem.class, "provideStickerPanelEventVMKey", "provideStickerPanelEventVMKey()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        // The stored receiver must be a ChatroomEmojiPanelAssem or this cast throws.
        ChatroomSessionState value = (ChatroomSessionState) ((ChatroomEmojiPanelAssem)this.receiver).sessionState.getValue();
        if (value != null) {
            SessionInfo info = value.sessionInfo;
            if (info != null) {
                String conversationId = info.getConversationId();
                if (conversationId != null) {
                    return conversationId;
                }
            }
        }
        // Reached when the state, the session info or the id is null, so invoke never returns
        // null.
        return "";
    }
}
