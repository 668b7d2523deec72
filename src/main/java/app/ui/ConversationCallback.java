/*
 * Routes content-update success and error callbacks to one of eight handler pairs chosen by an int
 * tag fixed at construction. Every error handler does nothing. Success handlers for tags 3 and 5
 * post a NoticeCountEvent, tag 4 updates a group chat's important-message state, tag 7 hands a
 * message to the media creation bridge, and the rest do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMMediaCreationBridgeApi;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationCallback implements ContentUpdateCallback {
    /**
     * Selects the handler pair; only values 0 to 7 reach a handler.
     */
    public final int tag;

    public ConversationCallback(int tag) {
        this.tag = tag;
    }

    public static final void onError0(ConversationCallback callback, ApiError2 error) {
    }

    public static final void onError1(ConversationCallback callback, ApiError2 error) {
    }

    public static final void onError2(ConversationCallback callback, ApiError2 error) {
    }

    public static final void onError3(ConversationCallback callback, ApiError2 error) {
    }

    public static final void onError4(ConversationCallback callback, ApiError2 error) {
    }

    public static final void onError5(ConversationCallback callback, ApiError2 error) {
    }

    public static final void onError6(ConversationCallback callback, ApiError2 error) {
    }

    public static final void onError7(ConversationCallback callback, ApiError2 error) {
    }

    /**
     * Tags 0, 1, 2 and 6 ignore the result entirely.
     */
    public static final void onSuccess0(ConversationCallback callback, Object result) {
    }

    public static final void onSuccess1(ConversationCallback callback, Object result) {
    }

    public static final void onSuccess2(ConversationCallback callback, Object result) {
    }

    /**
     * Posts a NoticeCountEvent built with 1 and ignores the result; tag 5 does the same.
     */
    public static final void onSuccess3(ConversationCallback callback, Object result) {
        new NoticeCountEvent(1).post();
    }

    /**
     * Acts only for a non-null group chat; anything else, including a null result, leaves the map
     * untouched, while a result that is not a Conversation3 throws ClassCastException.
     */
    public static final void onSuccess4(ConversationCallback callback, Object obj) {
        Conversation3 conversation = (Conversation3) obj;
        if (conversation != null && conversation.isGroupChat()) {
            GroupImportantMsgs.INSTANCE.getClass();
            ConcurrentHashMap<String, ImportantMsgState> map = GroupImportantMsgs.states;
            String conversationId = conversation.getConversationId();
            ImportantMsgState state = map.get(conversationId);
            // With no stored state, a fresh ImportantMsgState(3) supplies the message list carried
            // into the new entry.
            if (state == null) {
                state = new ImportantMsgState(3);
            }
            String conversationId2 = conversation.getConversationId();
            List<ChatMessage4> history = state.messages;
            // Replaces the entry with a new state holding true and the previous message list, so
            // the stored messages are kept while the flag is set.
            map.put(conversationId2, new ImportantMsgState(true, history));
        }
    }

    public static final void onSuccess5(ConversationCallback callback, Object obj) {
        new NoticeCountEvent(1).post();
    }

    public static final void onSuccess6(ConversationCallback callback, Object obj) {
    }

    public static final void onSuccess7(ConversationCallback callback, Object obj) {
        ChatMessage4 message = (ChatMessage4) obj;
        IMMediaCreationBridgeApi.Companion.getClass();
        // A null bridge means the message is not handed anywhere.
        IMMediaCreationBridgeApi bridge = MediaCreationBridgeProvider.lazyBridge.getValue();
        if (bridge != null) {
            bridge.handleMessage(message);
        }
    }

    // The tag selects which handler runs for this instance.
    @Override
    public final void onError(ApiError2 error) {
        // There is no default case, so a tag outside 0 to 7 makes both callbacks do nothing.
        switch (tag) {
            case 0: onError0(this, error); break;
            case 1: onError1(this, error); break;
            case 2: onError2(this, error); break;
            case 3: onError3(this, error); break;
            case 4: onError4(this, error); break;
            case 5: onError5(this, error); break;
            case 6: onError6(this, error); break;
            case 7: onError7(this, error); break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (tag) {
            case 0: onSuccess0(this, result); break;
            case 1: onSuccess1(this, result); break;
            case 2: onSuccess2(this, result); break;
            case 3: onSuccess3(this, result); break;
            case 4: onSuccess4(this, result); break;
            case 5: onSuccess5(this, result); break;
            case 6: onSuccess6(this, result); break;
            case 7: onSuccess7(this, result); break;
        }
    }
}
