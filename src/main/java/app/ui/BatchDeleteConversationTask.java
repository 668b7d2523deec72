/*
 * Deletes conversations both locally and on the server. deleteConversations schedules a local
 * delete job, then sends server requests in chunks of at most 100. Each request carries the id,
 * short id and type of each conversation. When a response fails, execute3 may run a one-time
 * fallback: it looks up each requested conversation locally through ConversationIdCollector and
 * does not call onFailure. Otherwise it reports failure.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchDeleteConversationRequestBody;
import com.bytedance.im.core.proto.DeleteConversationRequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchDeleteConversationTask extends BaseRequestHandler<List<String>> {
    public final DelegatingImContext session;
    public final ConversationComponent domain;
    public final ImComponent2 conversationStore;

    // Guards against running the local fallback lookup more than once.
    public boolean deleteStarted = false;

    public BatchDeleteConversationTask(DelegatingImContext session,
                                        ResultCallback<List<String>> callback) {
        super(session, CommandType3.BATCH_DELETE_CONVERSATIONS.getValue(), callback);
        this.session = session;
        this.domain = session.getSyncState();
        this.conversationStore = domain.getDbComponent();
    }

    @Override
    public final void execute3(ErrorFactory request,
                                 HandleMsgRunnable runnable) {
        // A successful response that carries a batch delete body needs no further handling here.
        if (request.isSuccess() && checkResult(request)) {
            return;
        }

        // Every conversation id from the original request is queried by inbox type. The collector
        // gets the shared triple list and counter, plus the original request list and the request.
        if (!deleteStarted &&
                MessageDecoder.shouldRetry(request.response, session.getOptions().isSpectatorMode)) {
            deleteStarted = true;
            List<DeleteConversationRequestBody> deleteRequests =
                    request.request.body.batch_delete_conversation_body.delete_requests;
            List<ValueTriple<String, Long, Integer>> triples = new ArrayList<>();
            AtomicInteger counter = new AtomicInteger(0);
            for (DeleteConversationRequestBody req : deleteRequests) {
                String cid = req.conversation_id;
                domain.getDaoComponent().conversationDao.queryConversation(request.getInboxType(),
                        new ConversationIdCollector(this, triples, counter, deleteRequests, request),
                        cid);
            }
            return;
        }

        // Any other failure ends here, including a failure that arrives after the fallback has
        // already run.
        onFailure(request);
    }

    @Override
    public final boolean checkResult(ErrorFactory request) {
        return request.response.body != null
                && request.response.body.batch_delete_conversation_body != null;
    }

    public final void convertAndDelete(Boolean fromScc, Boolean onlyLocal,
                                        List<Conversation3> conversations) {
        // Each conversation becomes an id, short id and type triple, the fields that
        // sendBatchDeleteRequest puts into a server request.
        List<ValueTriple<String, Long, Integer>> triples = new ArrayList<>();
        for (Conversation3 conv : conversations) {
            triples.add(new ValueTriple<>(conv.getConversationId(),
                    conv.getConversationShortId(), conv.getConversationType()));
        }
        deleteConversations(fromScc, onlyLocal, triples);
    }

    public final void deleteConversations(final Boolean fromScc, final Boolean onlyLocal,
                                            List<ValueTriple<String, Long, Integer>> triples) {
        // An empty list does nothing: no local job is scheduled and no request is sent.
        if (triples.isEmpty()) {
            return;
        }

        final List<String> ids = new ArrayList<>();
        for (ValueTriple<String, Long, Integer> v : triples) {
            ids.add(v.getFirst());
        }

        // The local delete is scheduled before any server request is sent and does not wait for
        // one. fromScc becomes the DAO delete flag in the callback.
        session.getTaskRunner().execute(
                new MessageJob(this, ids, 12),
                new BatchDeleteCallback2(this, ids, fromScc),
                false,
                session.getExecutors().getDefaultExecutor());

        if (!onlyLocal) {
            // Server requests are sent in chunks of at most 100 conversations.
            int totalSize = triples.size();
            // Example: 250 triples are sent as [0,100), [100,200) and [200,250), three requests in
            // all.
            for (int offset = 0; offset < totalSize; offset += 100) {
                int endIndex = Math.min(offset + 100, totalSize);
                // subList is a view of triples, but sendBatchDeleteRequest copies its fields into
                // new request bodies straight away.
                sendBatchDeleteRequest(triples.subList(offset, endIndex));
            }
        }
    }

    public final void sendBatchDeleteRequest(List<ValueTriple<String, Long, Integer>> triples) {
        List<DeleteConversationRequestBody> requests = new ArrayList<>(triples.size());
        for (ValueTriple<String, Long, Integer> t : triples) {
            DeleteConversationRequestBuilder b = new DeleteConversationRequestBuilder();
            b.conversationId = t.getFirst();
            b.conversationShortId = t.getSecond();
            b.conversationType = t.getThird();
            requests.add(b.build());
        }

        BatchDeleteConversationRequestBuilder batchBuilder =
                new BatchDeleteConversationRequestBuilder();
        // The request list is validated before it is attached to the batch builder.
        ListUtils15.validate(requests);
        batchBuilder.deleteRequests = requests;
        BatchDeleteConversationRequestBody batchBody = batchBuilder.build();

        RequestBodyBuilder bodyBuilder = new RequestBodyBuilder();
        bodyBuilder.batchDeleteConversationBody = batchBody;
        // Each chunk is sent as its own request with a null final argument.
        sendRequest(0, bodyBuilder.build(), null);
    }
}
