/*
 * Fetches a conversation's participant list page by page. requestParticipants records the
 * conversation as requesting, looks it up in the local store and sends a list request at a cursor.
 * execute3 handles each response: on a page with more to come it queues a ParticipantsAppender
 * that collects the page and asks for the next one. On the last page it queues a ConversationTask
 * together with a ResponseCallback4 that carries the sync callback.
 */
package app.ui;

import com.bytedance.im.core.proto.ConversationParticipantsListRequestBody;
import com.bytedance.im.core.proto.ConversationParticipantsListResponseBody;
import com.bytedance.im.core.proto.ParticipantsPage;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.ResponseBody;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ParticipantsListTask extends BaseRequestHandler<List<ConversationMember2>> {
    /**
     * isCursorBased collects the converted members across pages; ParticipantsAppender appends each
     * non-final page to it.
     */
    public final List<ConversationMember2> isCursorBased = new ArrayList<>();

    /**
     * Set by the constructors; the single-argument constructor passes true.
     */
    public final boolean syncOnEmpty;

    public ParticipantsListTask(DelegatingImContext writeState) {
        this(writeState, null, true);
    }

    public ParticipantsListTask(DelegatingImContext writeState, RequestHandlerListener stateStore, boolean syncOnEmpty) {
        super(writeState, CommandType3.CONVERSATION_PARTICIPANTS_LIST.getValue(), stateStore);
        this.syncOnEmpty = syncOnEmpty;
    }

    @Override
    public final boolean getReadIndexHelper() {
        return true;
    }

    @Override
    public final void execute3(ErrorFactory result, HandleMsgRunnable syncCallback) {
        // Success needs both a response and a body that holds a participants page. checkResult is
        // reached only once hasResponse is true, because it dereferences response without a null
        // check.
        boolean taskSuccess = result.hasResponse() && checkResult(result);
        if (taskSuccess) {
            ParticipantsPage participantsPage = result.response
                .body
                .conversation_participants_body
                .participants_page;

            // args[0] is cast to String; requestParticipants passes conversationId ahead of cursor
            // to sendWithBody.
            String conversationId = (String) result.args[0];
            // More pages remain: collect this page and request the next one
            if (participantsPage.has_more) {
                imContext.getConversationCache()
                    .execute(new ParticipantsAppender(this, conversationId, participantsPage, result), new ConsumerAdapter(7));
                return;
            }
            // On the last page, ConversationTask receives the page along with the value 3, and
            // syncCallback is handed to ResponseCallback4 rather than run here.
            imContext.getConversationCache()
                .execute(new ConversationTask(this, conversationId, participantsPage, 3),
                    new ResponseCallback4(this, conversationId, syncCallback));
        } else {
            // On failure the error is handled before syncCallback runs, so the caller continues
            // even though no page arrived.
            handleError(result);
            syncCallback.run();
        }
    }

    @Override
    public final boolean checkResult(ErrorFactory execResult) {
        ResponseBody data;
        ConversationParticipantsListResponseBody body;
        return (data = execResult.response.body) != null && (body = data.conversation_participants_body) != null && body.participants_page != null;
    }

    public final long requestParticipants(String conversationId, long cursor, RequestCallback callback) {
        ((CopyOnWriteArraySet) imContext.getSyncState()
            .getDomain().participantState.requestingConversationIds)
            .add(conversationId);

        Conversation3 conversation = imContext.getSyncState()
            .getConversationModule()
            .store
            .getConversation(conversationId);
        // -1 means the conversation is not in the local store and no request was sent.
        if (conversation == null) {
            return -1L;
        } else {
            ParticipantsListRequestBuilder requestBuilder = new ParticipantsListRequestBuilder();
            requestBuilder.conversationId = conversationId;
            requestBuilder.conversationShortId = conversation.getConversationShortId();
            requestBuilder.conversationType = conversation.getConversationType();
            requestBuilder.cursor = cursor;
            ConversationParticipantsListRequestBody conversationParticipantsBody = requestBuilder.build();

            RequestBodyBuilder bodyBuilder = new RequestBodyBuilder();
            bodyBuilder.conversationParticipantsBody = conversationParticipantsBody;
            RequestBody requestBody = bodyBuilder.build();

            // The request uses the conversation's own inbox type, and the returned long comes
            // straight from sendWithBody.
            return this.sendWithBody(
                conversation.getInboxType(),
                requestBody,
                callback,
                conversationId,
                cursor);
        }
    }

    public final void loadParticipants(String conversationId) {
        // The first page starts at cursor 0 and has no callback.
        requestParticipants(conversationId, 0L, null);
    }

}
