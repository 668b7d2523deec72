/*
 * Gives one conversation a single object that relays listener callbacks and sends that
 * conversation's setting, core-info, member and draft changes. Registered listeners live in a
 * copy-on-write list, and each incoming event is passed to every non-null entry. The object adds
 * itself to the inbox manager when the list goes from empty to non-empty, and removes itself when
 * the list becomes empty or is cleared. Most write methods share one path: look up the cached
 * conversation, fall back to the tombstone store, fill a builder with id, short id and type, wrap
 * it in a RequestBodyBuilder, and send it through a request handler with the conversation's inbox
 * type. Reads either go to the task scheduler or are delegated to the domain's conversation
 * manager.
 */
package app.ui;

import Y.ARunnableS67S0200000_1;

import android.text.TextUtils;

import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SetConversationCoreInfoRequestBody;
import com.bytedance.im.core.proto.SetConversationSettingInfoRequestBody;
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody;
import com.bytedance.im.core.proto.UpsertConversationSettingExtInfoRequestBody;
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts both as a listener, so the inbox manager can deliver events to it, and as the manager
 * callers use for this one conversationId.
 */
public final class ConversationModel4 extends SeqIdAckNotifier implements PriorityMessageListener, ChatConversationManager {
    // Registered listeners
    public final List<PriorityMessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The conversation every request and cache lookup targets, except deleteConversation and
     * loadGroupManagers, which take their id as a parameter.
     */
    public final String conversationId;
    /**
     * Source of the service context, logger, task scheduler and config that every method reaches
     * through.
     */
    public final ConversationSession session;
    /**
     * Conversation DAO, resolved once in the constructor; used for its member store and its
     * tombstone store.
     */
    public final ConversationDao memberManager;

    /**
     * Reads the DAO from the session's repositories at construction, so the session must already
     * have its service context wired.
     */
    public ConversationModel4(ConversationSession conversationSession, String conversationId) {
        this.session = conversationSession;
        ServiceContext ctx = this.session.getServiceContext();
        Repositories repositories = ctx.getRepositories();
        this.memberManager = repositories.getConversationDao();
        this.conversationId = conversationId;

    }

    /**
     * Each fan-out method below has the same shape: iterate the listener snapshot and forward the
     * unchanged arguments to each non-null entry, in list order.
     */
    @Override
    public final void onMembersChanged(String s, List<GroupMember> list) {
        // The cast is valid because the field is always initialised with a CopyOnWriteArrayList.
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            // addListener never stores null, so this check only guards against entries put in
            // directly through the public field.
            if (listener != null) {
                listener.onMembersChanged(s, list);
            }
        }
    }

    /**
     * Forwards participant changes the same way as member changes, but without the leading string
     * argument.
     */
    @Override
    public final void onParticipantsChanged(List<GroupMember> list) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onParticipantsChanged(list);
            }
        }
    }

    /**
     * Passes the raw, untyped list through as received; listeners have to interpret its element
     * type themselves.
     */
    @Override
    public final void onEvent(int i, String str, List list) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onEvent(i, str, list);
            }
        }
    }

    /**
     * Error events are also forwarded to every listener, so one failure reaches all registered
     * listeners at once.
     */
    @Override
    public final void onError(int i, String str) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onError(i, str);
            }
        }
    }

    /**
     * Forwards a received batch; the element type declared here is GroupMember, not a message
     * type.
     */
    @Override
    public final void onMessagesReceived(List<GroupMember> list) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onMessagesReceived(list);
            }
        }
    }

    @Override
    public final void onMessagesRemoved(List<GroupMember> list) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onMessagesRemoved(list);
            }
        }
    }

    @Override
    public final void onConversationAdded(Conversation conversation) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onConversationAdded(conversation);
            }
        }
    }

    /**
     * Forwards every conversation change; nothing is filtered by conversation id here.
     */
    @Override
    public final void onConversationChanged(Conversation conversation) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onConversationChanged(conversation);
            }
        }
    }

    @Override
    public final void onConversationRead(Conversation conversation) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onConversationRead(conversation);
            }
        }
    }

    @Override
    public final void onConversationRemoved(Conversation conversation) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onConversationRemoved(conversation);
            }
        }
    }

    /**
     * Passes the status code through unchanged; this method does not interpret it.
     */
    @Override
    public final void onStatusChanged(int status, Conversation conversation) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onStatusChanged(status, conversation);
            }
        }
    }

    @Override
    public final void onMessageListChanged(ConversationExtra conversationExtra) {
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                listener.onMessageListChanged(conversationExtra);
            }
        }
    }

    // Lowest priority among the registered listeners, 0 when there is none
    @Override
    public final int getPriority() {
        // MAX_VALUE is the starting point for the minimum. For example, priorities 5 and 2 give 2.
        // If the only listener reports Integer.MAX_VALUE, the result is also 0.
        int priority = Integer.MAX_VALUE;
        for (PriorityMessageListener listener : (CopyOnWriteArrayList<PriorityMessageListener>) this.listeners) {
            if (listener != null) {
                int listenerPriority = listener.getPriority();
                if (listenerPriority < priority) {
                    priority = listenerPriority;
                }
            }
        }
        return priority == Integer.MAX_VALUE ? 0 : priority;
    }

    // Registers with the inbox manager when the first listener is added
    @Override
    public final void addListener(PriorityMessageListener listener) {
        // The emptiness check runs before the add. Registration therefore happens on the first
        // call made while the list is empty, even if that call passes null and nothing is stored.
        if (this.listeners.isEmpty()) {
            ConversationInboxManager inboxManager = this.session.getServiceContext().getDomain().inboxManager;
            inboxManager.addMember(this.conversationId, this);
        }
        // The contains test keeps each listener at most once, so adding the same listener twice
        // does not make it receive events twice.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    // Unregisters from the inbox manager when the last listener is removed
    @Override
    public final void removeListener(PriorityMessageListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
        // This runs after the removal, whether or not anything was removed. A call on an already
        // empty list therefore removes the registration again.
        if (this.listeners.isEmpty()) {
            ConversationInboxManager inboxManager = this.session.getServiceContext().getDomain().inboxManager;
            inboxManager.removeMember(this.conversationId, this);
        }
        // The inherited dispatchPending runs on the configured executor on every call, not only
        // when the list becomes empty.
        dispatchPending(this.session.getServiceContext().getConfig().getExecutor());
    }

    @Override
    public final void addObserver(SortOrderCallback callback) {
        // If the conversation is not cached, the callback gets an ApiError whose status message is
        // "conversation is null", and nothing is sent.
        Conversation conversation = this.session.getServiceContext().getCacheStore().cache.get(this.conversationId);
        if (conversation == null) {
            ApiError.Builder errorBuilder = ApiError.newBuilder();
            errorBuilder.statusMsg.statusMsg = "conversation is null";
            callback.deliverError(errorBuilder.statusMsg);
            return;
        }
        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        // The wrapper ties the callback to the batch handler's session; the request's outcome
        // reaches the callback through it.
        BaseRequestHandler<Conversation> requestHandler = new ResultCallbackWrapper(batchHandler.session, callback);
        ViewState13 builder = new ViewState13();
        builder.conversationId = conversation.getConversationId();
        builder.conversationShortId = conversation.getConversationShortId();
        builder.conversationType = conversation.getConversationType();
        // Besides the identifiers, the only field set is settingFlag = 1, so the request changes
        // nothing else.
        builder.settingFlag = 1;
        SetConversationSettingInfoRequestBody body = builder.build();
        RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
        requestBuilder.settingInfo = body;
        RequestBody requestBody = requestBuilder.build();
        // The inbox type comes from the cached conversation. The trailing Boolean.FALSE and empty
        // tag match updateSettings and updateConvSetting.
        requestHandler.sendWithBody(conversation.getInboxType(), requestBody, null, conversation.getConversationId(), Boolean.FALSE, "");
    }

    @Override
    public final List<GroupMember> getAllConversations() {
        Logger logger = this.session.getLogger();
        // Logs before the lookup, so every call leaves a trace even when the member store returns
        // nothing.
        logger.info(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ConversationModel queryMemberListSync:").append(this.conversationId)));

        // Synchronous: reads members directly from the DAO's member store on the calling thread,
        // without the task scheduler.
        return this.memberManager.getMemberStore().getMembers(this.conversationId);
    }

    @Override
    public final void loadMoreConversations(boolean isLoadMore, ResultCallback<Conversation> callback) {

        // Silent guard: if the conversation is not cached, the method returns without calling the
        // callback.
        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            return;
        }

        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String detail = this.conversationId;
        BaseRequestHandler<Conversation> request = new ResultCallbackWrapper(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        // A second lookup through the batch handler's session. If it misses, the tombstone store's
        // getOrCreate(id, true) is tried, and only if that also returns null does the callback get
        // the "conversation is null" error.
        Conversation cachedConversation = session.getServiceContext().getCacheStore().cache.get(detail);
        if (cachedConversation == null) {
            cachedConversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(detail, true);
            if (cachedConversation == null) {
                ApiError.Builder errorBuilder = ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                request.deliverError(errorBuilder.statusMsg);
                return;
            }
        }


       ViewState13 coreInfoBuilder = new ViewState13();
        coreInfoBuilder.conversationId = detail;
        coreInfoBuilder.conversationShortId = cachedConversation.getConversationShortId();
        coreInfoBuilder.conversationType = cachedConversation.getConversationType();
        // The boolean argument becomes the mute field. For example, loadMoreConversations(true,
        // cb) sends mute=true with the tag "s:mute".
        coreInfoBuilder.mute =isLoadMore;
        SetConversationSettingInfoRequestBody body = coreInfoBuilder.build();
        RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
        requestBuilder.settingInfo = body;
        request.sendWithBody(cachedConversation.getInboxType(), requestBuilder.build(), null, detail, Boolean.FALSE, "s:mute");
    }

    @Override
    public final void batchProcess(List list, int i, Map map, AdminAddCallback callback) {
        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String detail = this.conversationId;

        // Uses a BatchUpdateCallback because the response is a batch participant update body, not
        // a Conversation.
        BaseRequestHandler<BatchUpdateConversationParticipantResponseBody> request = new BatchUpdateCallback(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        Conversation cachedConversation = session.getServiceContext().getCacheStore().cache.get(detail);
        // The cache check comes before the list check. A missing conversation therefore fails with
        // -1017 even when the uid list is empty.
        if (cachedConversation == null) {
            request.deliverFailure(ErrorFactory.create(session,-1017));
            return;
        }
        // A null or empty uid list fails with -1015, so no request goes out for an empty batch.
        if (list != null && !list.isEmpty()) {
            BatchParticipantsBuilder batchBuilder = new BatchParticipantsBuilder();
            batchBuilder.conversationId = detail;
            batchBuilder.conversationShortId = cachedConversation.getConversationShortId();
            batchBuilder.conversationType = cachedConversation.getConversationType();
            // The list is passed to validateList before being assigned, and the same happens with
            // validateMap before the map is assigned. The same values are then stored on the
            // builder.
            ListUtils15.validateList(list);
            batchBuilder.uids = list;
            // The integer argument is sent as the operation code without any range check here.
            batchBuilder.op = i;

            ListUtils15.validateMap(map);

            batchBuilder.extras = map;
            RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
            requestBuilder.batchParticipants = batchBuilder.build();
            // Uses the four-argument send, with no tag and no flag, unlike the setting requests.
            request.sendWithBody(cachedConversation.getInboxType(), requestBuilder.build(), null, detail);
        } else {
            request.deliverFailure(ErrorFactory.create(session,-1015));
        }
    }

    @Override
    public final void setPolicy(ListResultCallback callback) {
        Logger logger = this.session.getLogger();
        // Logs the id, then hands the work to the task scheduler, so the callback fires
        // asynchronously.
        logger.info(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ConversationModel queryMemberList:").append(this.conversationId)));

        TaskScheduler taskScheduler = this.session.getTaskScheduler();
       // The task and its callback are built around this model. The numeric arguments select
       // behaviour inside those classes and are not interpreted here.
       MessageTask2 callback1 = new MessageTask2(this, 3);
       MessageCallback6 callback2 = new MessageCallback6(callback,this,0);
        taskScheduler.submit(callback1,callback2);
    }

    @Override
    public final boolean hasPermission(String uid, Map<String, String> extInfo) {
        // Delegates directly to the tombstone store's checkPermission with the given uid and ext
        // map, and returns its result unchanged.
        return this.memberManager.getTombstoneStore().checkPermission(uid, extInfo);
    }

    @Override
    public final void sendRequestAsync(Map map, BridgeResultCallback callback) {
      // Silent guard like loadMoreConversations: if the conversation is not cached, the callback
      // is never called.
      if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            return;
        }

        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String detail = this.conversationId;
        // The UpsertConvSettingInfoRequest wrapper adapts the bridge callback to this upsert
        // request.
        BaseRequestHandler<Conversation> request = new UpsertConvSettingInfoRequest(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        // This second lookup has no tombstone fallback and reads the short id and type straight
        // from the result.
        Conversation cachedConversation = session.getServiceContext().getCacheStore().cache.get(detail);

        ExtSettingInfoBuilder extInfoBuilder = new ExtSettingInfoBuilder();
        extInfoBuilder.conversationId = detail;
        extInfoBuilder.conversationShortId = cachedConversation.getConversationShortId();
        extInfoBuilder.conversationType = cachedConversation.getConversationType();

        ListUtils15.validateMap(map);
        // The ext map is passed to validateMap and then stored unchanged as the extension map of
        // the setting upsert.
        extInfoBuilder.extMap = map;

        UpsertConversationSettingExtInfoRequestBody extInfo = extInfoBuilder.build();

        RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
        requestBuilder.settingExtInfo = extInfo;

       RequestBody body = requestBuilder.build();

        request.sendWithBody(cachedConversation.getInboxType(), body, null, detail);
    }

    @Override
    public final void runTask(Map map, ARunnableS67S0200000_1 callback) {
        // Logs the id first, then runs a local update task on the scheduler.
        String cid = this.conversationId;

        Logger logger = this.session.getLogger();
        logger.info(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ConversationModel updateLocal, conversationId:").append(cid)));
        TaskScheduler taskScheduler = this.session.getTaskScheduler();
        // The task gets this model, the id and the map. The callback wrapper adapts the runnable
        // callback with mode 1.
        MessageTask3 task = new MessageTask3(this, cid,map, 0 );
        MessageLoadCallback2 callbackWrapper = new MessageLoadCallback2(callback, 1);
        taskScheduler.submit(task, callbackWrapper);
    }

    @Override
    public final void refresh() {
        List<PriorityMessageListener> listenerList = this.listeners;
        ((CopyOnWriteArrayList) listenerList).clear();
        ConversationInboxManager inboxManager = this.session.getServiceContext().getDomain().inboxManager;
        ConversationModel4 conversationModel = this;
        inboxManager.removeMember(this.conversationId, conversationModel);
        // Runs the inherited dispatchPending after the teardown, the same way as removeListener.
        dispatchPending(this.session.getServiceContext().getConfig().getExecutor());
    }
    @Override
    public final Conversation getConversation() {
             // Returns whatever is cached, possibly null; no tombstone fallback is used here.
             return this.session.getServiceContext().getCacheStore().cache.get(this.conversationId);
    }

    @Override
    public final void updateConvSetting(BizConvSettingPersistentExt ext, QuotedMessageCallback callback) {
        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String conversationId = this.conversationId;
        BaseRequestHandler<Conversation> requestHandler = new ResultCallbackWrapper(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (conversation == null) {
          // Unlike most setters, there is no silent guard first. A cache miss goes straight to the
          // tombstone fallback, and the error is delivered only if that also fails.
          conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
               ApiError.Builder errorBuilder = ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                requestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }
        ViewState13 viewState = new ViewState13();
        viewState.conversationId = conversationId;
        viewState.conversationShortId = conversation.getConversationShortId();
        viewState.conversationType = conversation.getConversationType();
        // Only the persistent ext is set, and the cleared field is set to null explicitly, so the
        // request carries just the new ext.
        viewState.settingExt = ext;
        viewState.clearedField = null;
        SetConversationSettingInfoRequestBody body = viewState.build();
        RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
        requestBuilder.settingInfo = body;
        RequestBody finalBody = requestBuilder.build();

        requestHandler.sendWithBody(conversation.getInboxType(), finalBody, null, conversationId, Boolean.FALSE, "");
    }


    @Override
    public final void sendRequest(Map extraMap, BridgeResultCallback callback) {
        String conversationId = this.conversationId;
        // Silent return when the conversation is not cached; the callback is not called.
        if (this.session.getServiceContext().getCacheStore().cache.get(conversationId) == null) {
            return;
        }
        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        // The UpsertConvCoreInfoRequest wrapper makes this a core-info ext upsert, as opposed to
        // the setting ext upsert in sendRequestAsync.
        BaseRequestHandler<Conversation> requestHandler = new UpsertConvCoreInfoRequest(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (conversation == null) {
           conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
                ApiError.Builder errorBuilder = ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                requestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }
        ExtCoreInfoBuilder extCoreInfoBuilder = new ExtCoreInfoBuilder();
        extCoreInfoBuilder.conversationId = conversationId;
        extCoreInfoBuilder.conversationShortId = conversation.getConversationShortId();
        extCoreInfoBuilder.conversationType = conversation.getConversationType();
        ListUtils15.validateMap(extraMap);
        // The map is passed to validateMap and then becomes the core ext map, so entries are
        // merged rather than replacing the whole core info.
        extCoreInfoBuilder.extMap = extraMap;
        UpsertConversationCoreExtInfoRequestBody extCoreInfo = extCoreInfoBuilder.build();
        RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
        requestBuilder.coreExtInfo = extCoreInfo;
        RequestBody requestBody = requestBuilder.build();
        requestHandler.sendWithBody(conversation.getInboxType(), requestBody, null, conversationId);
    }

    @Override
    public final void syncState(boolean z, MentionCallback2 callback) {
        // Delegates to the conversation manager with this conversation's id, passing the flag and
        // callback unchanged.
        this.session.getServiceContext().getDomain().getConversationManager().syncStateRemote(this.conversationId, z, callback);
    }

    @Override
    public final void loadSettings(Map<String, String> extraSettingMap, ResultCallback<Conversation> callback) {

        // Only when the conversation is cached locally
        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            return;
        }

        MessageBatchHandler messageBatchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String conversationId = this.conversationId;
        // The ConversationCallbackWrapper is used for the core-info requests, while setting
        // requests use ResultCallbackWrapper.
        BaseRequestHandler<Conversation> requestHandler = new ConversationCallbackWrapper(messageBatchHandler.session, callback);
        ConversationSession session = messageBatchHandler.session;
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (conversation == null) {
           conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
               ApiError.Builder errorBuilder = ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                requestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }

        CoreInfoBuilder coreInfoBuilder = new CoreInfoBuilder();
        coreInfoBuilder.conversationId = conversationId;
        coreInfoBuilder.conversationShortId = conversation.getConversationShortId();
        coreInfoBuilder.conversationType = conversation.getConversationType();
        ListUtils15.validateMap(extraSettingMap);
        // Only the ext map is filled, so the core-info request leaves the name, description and
        // icon unset.
        coreInfoBuilder.extMap = extraSettingMap;
        SetConversationCoreInfoRequestBody settingInfo = coreInfoBuilder.build();
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
        requestBodyBuilder.coreInfo = settingInfo;
        RequestBody finalRequestBody = requestBodyBuilder.build();
        // Passes null as the last argument, where loadUser and bindConversation pass the "s:name"
        // tag.
        requestHandler.sendWithBody(conversation.getInboxType(), finalRequestBody, null, conversationId, null);
    }

    @Override
    public final void deleteConversation(String conversationId) {
        // Uses the parameter, not this model's id. The cached value, which may be null, is passed
        // unchanged to updateStatus with code 18.
        Conversation conversation = this.session.getServiceContext().getCacheStore().cache.get(conversationId);
        this.session.getServiceContext().getCacheStore().cache.updateStatus(18, conversation);
    }

    @Override
    public final void updateField(String s, String memberId, ResultCallback2 callback) {
        Logger logger = this.session.getLogger();
        logger.info(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ConversationModel queryMember, conversationId:")
                .append(this.conversationId).append(", uid:").append(memberId)));
        // TextUtils.isEmpty is true for both null and "". If either argument is missing, no task
        // is submitted and the callback is never called.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(memberId)) {
            // The query runs on the task scheduler, and its result reaches the callback through a
            // wrapper with mode 5.
            this.session.getTaskScheduler().submit(new QueryMemberTask(this, s, memberId), new MessageLoadCallback2(callback, 5));
        }

    }

    @Override
    public final void loadUser(String nickname, ConversationCallback6 callback) {
        // Only when the conversation is cached locally
        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            return;
        }

        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        final String conversationId = this.conversationId;
        BaseRequestHandler<Conversation> conversationRequestHandler =new ConversationCallbackWrapper(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        // An empty map is created here, validated and sent as the ext map, so the request carries
        // no ext entries.
        HashMap<String, String> test = new HashMap<>();
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (conversation == null) {
           conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
                ApiError.Builder errorBuilder =ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                conversationRequestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }

        CoreInfoBuilder coreInfoBuilder = new CoreInfoBuilder();
        coreInfoBuilder.conversationId = conversationId;
        coreInfoBuilder.conversationShortId = conversation.getConversationShortId();
        coreInfoBuilder.conversationType = conversation.getConversationType();
        ListUtils15.validateMap(test);
        coreInfoBuilder.extMap = test;
        // Setting hasName to TRUE marks the name as present, so even an empty nickname is sent as
        // a name change.
        coreInfoBuilder.name = nickname;
        coreInfoBuilder.hasName = Boolean.TRUE;
        SetConversationCoreInfoRequestBody coreInfoRequestBody = coreInfoBuilder.build();
        RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
        requestBuilder.coreInfo = coreInfoRequestBody;

        conversationRequestHandler.sendWithBody(conversation.getInboxType(), requestBuilder.build(), null, conversationId, "s:name");
    }

    @Override
    public final void loadGroupManagers(String conversationId, ResultCallback<List<GroupMember>> callback) {
        Logger logger = this.session.getLogger();
        // Logs before the emptiness check, so a call with an empty id is logged and then returns
        // silently.
        logger.info(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ConversationModel queryGroupManagerList:").append(conversationId)));
        // Uses the parameter, not the field. A null or empty id ends the call without calling the
        // callback.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        TaskScheduler taskScheduler = this.session.getTaskScheduler();
        // The lookup task and its wrapper (mode 2) go to the scheduler together.
        ComponentLookupProvider callback1 = new ComponentLookupProvider(this,conversationId);
       MessageLoadCallback2 callback2 =new MessageLoadCallback2(callback,2);
        taskScheduler.submit(callback1,callback2);
    }

  @Override
    public final void loadGroupMembers(BridgeResultCallback callback) {
        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String conversationId = this.conversationId;
        // Loads participants for this model's id through a task bound to the batch handler's
        // session. The true flag is passed through without being interpreted here.
        ParticipantsListTask participantsListTask = new ParticipantsListTask(batchHandler.session, callback, true);
        participantsListTask.loadParticipants(conversationId);
    }

    @Override
    public final void fetchMessagesByIds(List<Long> paramList, Map<String, String> extraMap, ListCallback<List<GroupMember>> callback) {
        String conversationId = this.conversationId;
        // Remote fetch delegated to the conversation manager; the id list and extra map are passed
        // through unchanged.
        this.session.getServiceContext().getDomain().getConversationManager().fetchMessagesByIdsRemote(conversationId, paramList, extraMap, callback);
    }

    @Override
    public final void pullMembers(PullRequest2 request, ListCallback<List<GroupMember>> callback) {
       // Only the request object is passed, so whatever conversation it targets comes from the
       // request, not from this model.
       this.session.getServiceContext().getDomain().getConversationManager().pullMembersRemote(request, callback);
    }

    @Override
    public final void fetchToken(ListCallback<String> callback) {
           this.session.getServiceContext().getDomain().getConversationManager().fetchTokenRemote(this.conversationId, callback);
    }

    @Override
    public final void updateSettings(boolean isMute, Map extraMap) {

        // Silent guard; this method takes no callback anyway.
        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            return;
        }

        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String conversationId = this.conversationId;
        // The wrapper gets a null callback, so the update is fire-and-forget, and the
        // tombstone-miss error below is delivered to that null-backed wrapper.
        BaseRequestHandler<Conversation> requestHandler = new ResultCallbackWrapper(batchHandler.session, null);
        ConversationSession session = batchHandler.session;
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (conversation == null) {
            conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
                ApiError.Builder errorBuilder = ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                requestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }

        ViewState13 builder = new ViewState13();
        // Set conversationId, conversationShortId, and conversationType from conversation
        builder.conversationId = conversationId;
        builder.conversationShortId = conversation.getConversationShortId();
        builder.conversationType = conversation.getConversationType();

        // Set mute status and validate and set extraMap
        builder.mute = isMute;
        ListUtils15.validateMap(extraMap);
        // Mute and the validated extra map travel in the same setting request. For example,
        // updateSettings(true, m) sets mute=true together with the entries of m.
        builder.extraMap = extraMap;
        SetConversationSettingInfoRequestBody requestBody = builder.build();
        // Create RequestBodyBuilder and set setting_info, then build RequestBody
        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
        requestBodyBuilder.settingInfo = requestBody;

        // Create RequestBody and send with body
      RequestBody finalRequestBody = requestBodyBuilder.build();
        requestHandler.sendWithBody(conversation.getInboxType(), finalRequestBody, null, conversationId, Boolean.FALSE,"");
    }

    @Override
    public final void queryMessages(long l, int i, Map<String, String> map, ListCallback<GroupMember> callback) {

        // If the conversation is not cached, the method returns before the server query and the
        // callback is never called.
        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            return;
        }

        // Forwards the long and int arguments unchanged to the server query, together with the map
        // and callback.
        this.session.getServiceContext().getDomain().getConversationManager().queryMessagesFromServer(this.conversationId, l, i, map, callback);
    }

    @Override
    public final void clearConversation(String str) {
        String conversationId = this.conversationId;
        // Draft saving only works on a cached conversation; otherwise the call does nothing.
        Conversation cachedConversation = this.session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (cachedConversation == null) {
            return;
        }


        // One timestamp is taken and reused, so the in-memory draft time and the values given to
        // both scheduled objects match exactly.
        long timestamp = System.currentTimeMillis();
        // The cached object is updated before the task is scheduled, so readers of the cache see
        // the draft at once.
        cachedConversation.setDraftContent(str);
        cachedConversation.setDraftTime(timestamp);

        this.session.getLogger().info("ConversationModel saveDraft");
        // Runs the fetch and the save callback on the session's configured executor, passing false
        // as the third argument.
        this.session.getTaskScheduler()
                .execute(new DeferredRowFetch(this, conversationId, str, timestamp),
                        new DraftSaveCallback2(this, conversationId, str, timestamp),
    false, this.session.getConfig().getExecutor());
   }

    @Override
    public final void fetchMembers(ConversationCategory2 category, DeleteCallback callback) {

        // If the conversation is not cached, the method returns without calling the callback; the
        // error builder created here is not delivered.
        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            ApiError.newBuilder().statusMsg.statusMsg ="conversation is null";
            return;
        }

        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String conversationId = this.conversationId;
        BaseRequestHandler<Conversation> requestHandler = new ResultCallbackWrapper(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (conversation == null) {

            conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
                ApiError.Builder errorBuilder =ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                requestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }

        ViewState13 builder = new ViewState13();
        builder.conversationId = conversationId;
        builder.conversationShortId = conversation.getConversationShortId();
        builder.conversationType = conversation.getConversationType();
        // The category object is the only setting changed, and the request is tagged "s:category".
        builder.category = category;
        SetConversationSettingInfoRequestBody viewState = builder.build();
        RequestBodyBuilder requestBody = new RequestBodyBuilder();
        requestBody.settingInfo = viewState;
        RequestBody body = requestBody.build();
        requestHandler.sendWithBody(conversation.getInboxType(), body, null, conversationId, Boolean.FALSE, "s:category");
    }

    @Override
    public final void loadConversations(boolean isLoadMore, ResultCallback<Conversation> callback) {

        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            return;
        }

        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String conversationId = this.conversationId;
        BaseRequestHandler<Conversation> requestHandler = new ResultCallbackWrapper(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        // The flag is true only when both the session's stickOnTop setting and the argument are
        // true. For example, setting true with argument false gives false.
        boolean isForwardHistory = session.getSettings().stickOnTop && isLoadMore;
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (conversation == null) {
            conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
                ApiError.Builder errorBuilder = ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                requestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }

        ViewState13 settingBuilder = new ViewState13();
        settingBuilder.conversationId = conversationId;
        settingBuilder.conversationShortId = conversation.getConversationShortId();
        settingBuilder.conversationType = conversation.getConversationType();
        // The argument becomes stickOnTop in the request. For example, loadConversations(true, cb)
        // asks to pin the conversation.
        settingBuilder.stickOnTop = isLoadMore;
        SetConversationSettingInfoRequestBody settingInfoRequestBody = settingBuilder.build();

        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
        requestBodyBuilder.settingInfo = settingInfoRequestBody;
        RequestBody requestBody = requestBodyBuilder.build();

        // Passes the combined flag in the slot where the other setting requests pass
        // Boolean.FALSE, with the tag "s:stick_on_top".
        requestHandler.sendWithBody(conversation.getInboxType(), requestBody, null, conversationId, isForwardHistory,"s:stick_on_top");
   }

    @Override
    public final void bindConversation(String name, String description, String avatar, SortOrderCallback callback) {

        // Silent guard; the callback is not called when the conversation is not cached.
        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
            return;
        }

        String conversationId = this.conversationId;
        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        BaseRequestHandler<Conversation> requestHandler = new ConversationCallbackWrapper(batchHandler.session, callback);
        ConversationSession session = batchHandler.session;
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
        if (conversation == null) {
            conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
                ApiError.Builder errorBuilder = ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                requestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }

     CoreInfoBuilder coreInfoBuilder = new CoreInfoBuilder();
        coreInfoBuilder.conversationId = conversationId;
        coreInfoBuilder.conversationShortId = conversation.getConversationShortId();
        coreInfoBuilder.conversationType = conversation.getConversationType();
        // Each field is sent only when its has-flag is set. A non-null name is sent even if empty,
        // a description only if non-empty, and an avatar only if non-null.
        if (name != null) {
            coreInfoBuilder.name = name;
            coreInfoBuilder.hasName = Boolean.TRUE;
        }
        // For example, name "", description "" and avatar null send only the empty name, with
        // hasName TRUE.
        if (description != null && !description.isEmpty()) {
            coreInfoBuilder.desc = description;
            coreInfoBuilder.hasDesc = Boolean.TRUE;
        }
        if (avatar != null) {
            coreInfoBuilder.iconUrl = avatar;
            coreInfoBuilder.hasIcon = Boolean.TRUE;
        }
        SetConversationCoreInfoRequestBody coreInfo = coreInfoBuilder.build();
        RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
        requestBuilder.coreInfo = coreInfo;
        // The "s:name" tag is used whichever of the three fields were actually set.
        requestHandler.sendWithBody(conversation.getInboxType(), requestBuilder.build(), null, conversationId, "s:name");

    }

    @Override
    public final void loadFilteredConversations(List<String> uidsToAdd, List<String> uidsToRemove, Boolean stickOnTop, ResultCallback<Conversation> callback) {

        // Unlike the other setters, this one reports a missing conversation to a non-null callback
        // instead of returning silently.
        if (this.session.getServiceContext().getCacheStore().cache.get(this.conversationId) == null) {
           if (callback != null) {
               ApiError.Builder errorBuilder = ApiError.newBuilder();
               errorBuilder.statusMsg.statusMsg = "conversation is null";
               callback.deliverError(errorBuilder.statusMsg);
            }
            return;
        }

        MessageBatchHandler batchHandler = this.session.getServiceContext().getDomain().getMessageBatchHandler();
        String conversationId = this.conversationId;

        BaseRequestHandler<Conversation> requestHandler = new ResultCallbackWrapper(batchHandler.session, callback);

        // Both lists must be non-null, since isEmpty is called on them directly. A call with two
        // empty lists and a null stickOnTop fails with "nothing to change" and sends nothing.
        if (uidsToAdd.isEmpty() && uidsToRemove.isEmpty() && stickOnTop == null) {
            String errorMsg = "nothing to change";
            ApiError.Builder errorBuilder = ApiError.newBuilder();
            errorBuilder.statusMsg.statusMsg = errorMsg;
           requestHandler.deliverError(errorBuilder.statusMsg);
            return;
        }

        ConversationSession session = batchHandler.session;
        Conversation conversation = session.getServiceContext().getCacheStore().cache.get(conversationId);
       if (conversation == null) {
           // The tombstone fallback is the same as in the other setters; it is reached only if the
           // cache lookup through the batch handler misses.
           conversation = session.getServiceContext().getRepositories().getConversationDao().getTombstoneStore().getOrCreate(conversationId, true);
            if (conversation == null) {
               ApiError.Builder errorBuilder = ApiError.newBuilder();
                errorBuilder.statusMsg.statusMsg ="conversation is null";
                requestHandler.deliverError(errorBuilder.statusMsg);
                return;
            }
        }

        ViewState13 builder = new ViewState13();
        builder.conversationId = conversationId;
        builder.conversationShortId = conversation.getConversationShortId();
        builder.conversationType = conversation.getConversationType();

        // Validate and set UIDs to add
        if (!uidsToAdd.isEmpty()) {
            // Only non-empty lists are validated and assigned, so an empty add list leaves
            // uidsToAdd unset in the request.
            ListUtils15.validateList(uidsToAdd);
            builder.uidsToAdd = uidsToAdd;
        }

        // Validate and set UIDs to remove
        if (!uidsToRemove.isEmpty()) {
            ListUtils15.validateList(uidsToRemove);
            builder.uidsToRemove = uidsToRemove;
        }

        // Set stickOnTop if provided
        if (stickOnTop != null) {
            // The Boolean is unboxed only after the null check, so a null stickOnTop leaves the
            // field unset instead of failing.
            builder.stickOnTop = stickOnTop;
        }

        // Build conversation settings and send with body
       SetConversationSettingInfoRequestBody settingInfo = builder.build();
        RequestBodyBuilder requestBuilder = new RequestBodyBuilder();
        requestBuilder.settingInfo = settingInfo;
         RequestBody requestBody = requestBuilder.build();

        // Sends the combined add, remove and stickOnTop change in a single request, with
        // Boolean.FALSE and an empty tag.
        requestHandler.sendWithBody(conversation.getInboxType(), requestBody, null, conversationId, Boolean.FALSE,"");
    }
}
