/*
 * Runs message and conversation operations for one context. On creation it binds a main-looper
 * WeakHandler to the owner of every interceptor in the request chain, once, guarded by
 * double-checked locking. handleMsg takes Messages carrying an ErrorFactory, records network
 * failures in stats, and hands each to its request handler with a HandleMsgRunnable. The other
 * methods send batch-get and sync requests, submit delete and clear tasks to the context's
 * executor, or read conversations from the store DAO.
 */
package app.ui;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.im.core.internal.utils.WeakHandler;
import com.bytedance.im.core.proto.BatchGetMessagesRequestBody;
import com.bytedance.im.core.proto.MessageKey;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageBatchHandler
        implements MessageHandlerCallback,
        MessageExtStore {
    /**
     * Volatile so the unsynchronized first check in initListeners sees a write made under the
     * lock.
     */
    public volatile boolean isInitialized;
    /**
     * Static, so one list is shared by every instance; the copy-on-write list lets readers iterate
     * while others add.
     */
    public static final List<RequestHandlerProvider> pendingTasks = new CopyOnWriteArrayList<RequestHandlerProvider>();
    public final WeakHandler weakHandler;
    public final DelegatingImContext imContext;

    public MessageBatchHandler(DelegatingImContext delegatingImContext) {
        // Created before initListeners runs, because that method binds this handler to the
        // interceptor owners.
        this.weakHandler = new WeakHandler(Looper.getMainLooper(), this);
        this.imContext = delegatingImContext;
        this.initListeners();
    }

    /**
     * map goes from message id to conversation id, and shortIds from conversation id to short id;
     * a null shortIds or a missing entry gives short id 0. For {101="c1"} and {"c1"=7}, one key
     * (c1, 7, 101) is built.
     */
    public final void sendBatchGetMessages(Map<Long, String> map, ContentUpdateCallback<List<ImMessage>> contentUpdateCallback, Map<String, Long> shortIds) {
        ArrayList<MessageKey> keys = new ArrayList<MessageKey>();
        for (Map.Entry<Long, String> entry : map.entrySet()) {
            Long shortId = 0L;
            if (shortIds != null && shortIds.get(entry.getValue()) != null) {
                shortId = shortIds.get(entry.getValue());
            }
            MessageKeyBuilder keyBuilder = new MessageKeyBuilder();
            keyBuilder.conversationId = entry.getValue();
            keyBuilder.shortId = shortId;
            keyBuilder.messageId = entry.getKey();
            keys.add(keyBuilder.build());
        }
        // The handler keeps contentUpdateCallback; the request itself goes out with command 0 and
        // no response callback.
        BaseRequestHandler handler = new BatchGetMessagesHandler(this.imContext, contentUpdateCallback);
        BatchGetMessagesRequestBodyBuilder bodyBuilder = new BatchGetMessagesRequestBodyBuilder();
        ProtoChecks.requireElementsNotNull(keys);
        bodyBuilder.messageKeys = keys;
        BatchGetMessagesRequestBody body = bodyBuilder.build();
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
        requestBodyBuilder.batchGetMessagesBody = body;
        RequestBody requestBody = requestBodyBuilder.build();
        Object[] args = new Object[0];
        boolean recording = MethodIDManager.shouldRecord(137759);
        handler.sendWithBody(0, requestBody, null, args);
        if (recording) {
            MethodIDManager.flush();
        }
    }

    public final void deleteConversation(String conversationId, ContentUpdateCallback<String> contentUpdateCallback) {
        DelegatingImContext delegatingImContext = this.imContext;
        // A null or empty id is refused: an error with status -1017 is delivered synchronously and
        // no task is submitted.
        if (TextUtils.isEmpty((CharSequence)conversationId)) {
            delegatingImContext.getLogger().error("DeleteConversationHandler delete, cid invalid");
            ImError apiError = ImError.newBuilder().error;
            apiError.status = -1017;
            contentUpdateCallback.onError(apiError);
            return;
        }
        // Deletion runs asynchronously on the context's executor.
        delegatingImContext.getExecutor().submit(new DeleteConversationTask(delegatingImContext, contentUpdateCallback, conversationId), new ConsumerAdapter(5));
    }

    public final void initListeners() {
        // Fast path: once the flag is set, the lock is skipped entirely.
        if (!this.isInitialized) {
            synchronized (this) {
                if (!this.isInitialized) {
                    InterceptorChain chain = this.getComponent().getContext().getRequestHandler();
                    WeakHandler handler = this.weakHandler;
                    Iterator<Interceptor> iterator = chain.interceptors.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().getOwner().bindHandler(handler);
                    }
                    // Set only after every owner is bound, so a thread reading true never sees
                    // binding still in progress.
                    this.isInitialized = true;
                }
                return;
            }
        }
    }

    public final ConversationComponent getComponent() {
        return this.imContext.getSyncState();
    }

    public final void postTask(Runnable runnable) {
        this.weakHandler.post(runnable);
    }

    public final void refreshAllConversations() {
        // Makes sure interceptor owners are bound before any init request starts.
        this.initListeners();
        // Starts one InitHandler per inbox type listed in the settings, each with start(false).
        for (int inboxType : RequestUtils.getInboxTypes(this.imContext.getSettings())) {
            new InitHandler(this.imContext, inboxType).start(false);
        }
    }

    @Override
    public final void fetchMessagesByKeys(Map<Long, String> map, ContentUpdateCallback<List<ImMessage>> contentUpdateCallback) {
        // Assumes map is a LinkedHashMap; the set removes repeated conversation ids, so {1="c",
        // 2="c"} queries the DAO for just {"c"}.
        HashSet conversationIds = new HashSet<>(((LinkedHashMap)map).values());
        this.getComponent().getStore().dao.fetchBySet(conversationIds, new SwitchedCallback(map, contentUpdateCallback, this, 4));
    }

    @Override
    public final void clearConversation(CardUpdateEvent cardUpdateEvent, String id) {
        DelegatingImContext context;
        ConversationMessageFetcher fetcher = new ConversationMessageFetcher(context = this.imContext);
        // The task is submitted with no completion consumer.
        context.getExecutor().submit(new ConversationTask(fetcher, id, cardUpdateEvent, 8), null);
    }

    @Override
    public final void syncConversation(long seq, UnreadCountCallback unreadCountCallback) {
        boolean recordSync = MethodIDManager.shouldRecord(137695);
        // This adapter is what HandleMsgRunnable later casts responseCallback back to.
        HandlerCallbackAdapter adapter = new HandlerCallbackAdapter(unreadCountCallback);
        boolean recordHandler = MethodIDManager.shouldRecord(137695);
        BaseRequestHandler handler = new SyncConversationHandler(this.imContext);
        boolean recordBody = MethodIDManager.shouldRecord(137696);
        GetMessagesRequestBuilder getMessagesRequestBuilder = new GetMessagesRequestBuilder();
        // -1 means no starting sequence, so startSeq keeps the builder's default.
        if (seq != -1L) {
            getMessagesRequestBuilder.startSeq = seq;
        }
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
        requestBodyBuilder.getMessagesBody = getMessagesRequestBuilder.build();
        handler.sendWithBody(0, requestBodyBuilder.build(), adapter);
        // Recordings are flushed in the reverse of the order they were checked.
        if (recordBody) {
            MethodIDManager.flush();
        }
        if (recordHandler) {
            MethodIDManager.flush();
        }
        if (recordSync) {
            MethodIDManager.flush();
        }
    }

    @Override
    public final void loadMembers(ContentUpdateCallback contentUpdateCallback, String id, List list) {
        this.getComponent().getStore().dao.fetchByKey(id, new SwitchedCallback(contentUpdateCallback, list, this, 1));
    }

    @Override
    public final void clearLocalMessages(CardUpdateEvent cardUpdateEvent) {
        DelegatingImContext context;
        ConversationMessageFetcher fetcher = new ConversationMessageFetcher(context = this.imContext);
        // Like clearConversation, this is queued on the executor with no completion consumer.
        context.getExecutor().submit(new MessageJob(fetcher, cardUpdateEvent, 15), null);
    }

    @Override
    public final void handleMsg(Message message) {
        // Only Message objects carrying an ErrorFactory are handled; others, and requests without
        // a handler, are dropped.
        if (HandlerHook.getMessageObj(message.obj) instanceof ErrorFactory) {
            ErrorFactory request = (ErrorFactory)HandlerHook.getMessageObj(message.obj);
            BaseRequestHandler handler = request.handler;
            if (handler != null) {
                if (!request.isCanceled()) {
                    int status = request.status;
                    // Only timeouts, network errors and server errors on non-canceled requests are
                    // tracked as REQUEST_FAILED, with the request's priority, status and retry
                    // flag.
                    if (status == ResponseStatus.TIMEOUT || status == ResponseStatus.NETWORK_ERROR || status == ResponseStatus.SERVER_ERROR) {
                        StatsCollector statsCollector = handler.getStatsCollector();
                        if (statsCollector != null) {
                            int priority = request.getPriority();
                            int requestStatus = request.status;
                            boolean needsRetry = request.needsRetry;
                            statsCollector.track(StatsEvent.REQUEST_FAILED, new ChannelRange(priority, requestStatus, needsRetry));
                        }
                    }
                }
                // Called even for canceled requests; if the runnable runs, it reports them through
                // onError.
                handler.handleMessage(request, new HandleMsgRunnable(handler, request));
            }
        }
    }
}
