/*
 * Keeps an in-memory window of one conversation's messages and passes sync, send, add, update and
 * delete events on to a set of registered listeners. Loads are sent to the context's conversation
 * cache as task and callback pairs on a chosen executor. The AtomicBoolean mLoading controls the
 * newer, older and by-index loads, which start only when it flips from false to true;
 * initMessageList sets it without that check. The flags mUptoNewest and mUptoOldest record whether
 * the window reaches the store's newest and oldest index. Several events are dropped, or trigger a
 * fresh init, while the window is away from the newest end, and search mode tracks
 * latestSearchMessage instead. After the list changes, readInfoHelper.LIZLLL is given the result
 * of getMessageList().
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.im.core.model.SingleConReadInfoHelper;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Most listener callbacks it receives are not handled here but passed to its own observers, each
 * time through a snapshot of the observer set.
 */
public final class MessageModel3 implements InboxMessageListener, SugarAction, LifecycleCallback {
    public final String conversationId;
    public final boolean unreadLiveControl;
    public final boolean searchMode;

    /**
     * Default page size used by the no-argument initMessageList and by the re-inits in
     * onSendMessage, onAddMessage and getMessageListSuspend; setPageSize changes only loads
     * started afterwards.
     */
    public int pageSize = 20;
    /**
     * Guards every read and write of observers; callbacks are never run while holding it.
     */
    public final Object observersLock = new Object();
    /**
     * A HashSet, so registering the same listener twice keeps one entry, and observers are
     * notified in no fixed order.
     */
    public final java.util.Set<InboxMessageListener> observers =
            new HashSet<>();
    public final DelegatingImContext context;
    /**
     * Not final because the constructor may swap in an EmptyMessageList.
     */
    public MessageList messageList;
    public final ImStoreProvider messageDao;

    /**
     * Returned by getLatestMessage; onInboxMessages also falls back to it for latestSearchMessage
     * when the incoming search-mode list yields no message.
     */
    public ChatMessage4 latestMessage;
    /**
     * In search mode away from the newest end, holds the message with the highest order index seen
     * from sends, adds and inbox batches.
     */
    public ChatMessage4 latestSearchMessage;
    public PendingLoad mPendingLoad;
    public boolean mHasPendingLoad;

    public MessageModel3(
            DelegatingImContext context,
            String conversationId,
            final boolean unreadLiveControl,
            final boolean searchMode) {
        new HashMap<>();

        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel constructor, conversationId:").append(conversationId).append(", unreadLiveControl:").append(unreadLiveControl)));

        this.context = context;
        // The normal list is built first and replaced when the LOAD_MSG_LIST drop flag is set, so
        // later loads and events then work on an empty list.
        messageList = new MessageListImpl(true);
        if (context.getSyncState().getDomain().dropSettings.isDropFlagSet(DropFlag.LOAD_MSG_LIST)) {
            context.getLogger().info("MessageModel hit load msg list drop in constructor");
            messageList = new EmptyMessageList();
        }

        // Store provider used for the newest and oldest index checks, newer-page queries and
        // system-message queries.
        messageDao = context.getSyncState().getServices().getStoreProvider();
        this.conversationId = conversationId;
        this.unreadLiveControl = unreadLiveControl;
        this.searchMode = searchMode;

        // One read-info helper per model, bound to this conversation and to the read-info source
        // from settings.
        readInfoHelper = new SingleConReadInfoHelper(context, conversationId,
            context.getSettings().readInfoSource);
    }

    @Override
    public void onConversationSynced(CardUpdateEvent card_update_event, ChatMessage4 latestMessage, Map<String, List<PropertyItem3>> map, Map<String, List<PropertyItem3>> map2, Long pts, Long ptsTime) {
        // Iterates a copy, so a listener that unregisters itself during the callback cannot
        // disturb the loop.
        for (InboxMessageListener li0 : observersSnapshot()) {
            li0.onConversationSynced(card_update_event, latestMessage, map, map2, pts, ptsTime);
        }
    }

    /**
     * Copies the set while holding the lock. Callers then iterate without it, so listeners can
     * call registerObserver or unregisterObserver from inside a callback without a
     * ConcurrentModificationException or holding the lock during callbacks.
     */
    public List<InboxMessageListener> observersSnapshot() {
        synchronized (observersLock) {
            return new ArrayList<>(observers);
        }
    }

    /**
     * Stays -1 until the first init; each init or by-index init stores SystemClock.uptimeMillis()
     * here.
     */
    public long mLastInitTime = -1;

    @Override
    public void initMessageList() { initMessageList(pageSize, null, "MessageModel.initMessageList.default"); }

    @Override
    public void loadNewerMessageList() {
        context.getLogger().info("MessageModel loadNewerMessageList");

        // Already at the newest end: reports a null batch with checkUptoEnd true and starts no
        // query.
        if (mUptoNewest) {
            context.getLogger().info("MessageModel loadNewerMessageList upToNewest");
            onMessagesFetched(null, true);
            return;
        }

        // An empty window cannot page from its first element, so it reports a null batch with
        // false and runs a full init instead.
        if (messageList.isEmpty()) {
            onMessagesFetched(null, false);
            initMessageList();
        } else if (mLoading.compareAndSet(false, true)) {
            context.getConversationCache().submit(
                    new InitTask2(MessageModel3.this, 6),
                    new MessageLoadCallback2(MessageModel3.this, 6),
                    true, getExecutor());
        } else {
            context.getLogger().info("MessageModel loadNewerMessageList querying now");
            onMessagesFetched(null, false);
        }
    }

    @Override
    public void loadOlderMessageList() {
        context.getLogger().info("MessageModel loadOlderMessageList");
        final Conversation3 conversation = getConversation();

        // Older pages need the conversation record; with none cached, the result is reported at
        // once as SKIPPED.
        if (conversation == null) {
            onMessageBatchChanged(null, LoadResult4.SKIPPED);
            return;
        }

        // A running load leads to a SKIPPED report instead of a second query.
        if (mLoading.get()) {
            context.getLogger().info("MessageModel loadOlderMessageList querying now");
            onMessageBatchChanged(null, LoadResult4.SKIPPED);
        } else if (mLoading.compareAndSet(false, true)) {
            context.getConversationCache().submit(
                    new MessageJob(MessageModel3.this, conversation, 0),
                    new MessageLoadCallback2(MessageModel3.this, 7),
                    true, getExecutor());
        }

    }

    @Override
    public void initMessageListAroundIndexFromRemote(long orderIndex) {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel initMessageListAroundIndexFromRemote").append(" index=").append(orderIndex)));
        // Submitted with no callback and without touching mLoading, so it can run alongside other
        // loads.
        context.getConversationCache().submit(
                new RemoteInitTask(MessageModel3.this, orderIndex),
                null,
                true,
                getExecutor()
        );
    }

    @Override
    public void initMessageListByIndex(long orderIndex) {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel initMessageListByIndex").append(" index=").append(orderIndex)));

        // If a load is already running, the by-index request is dropped without any callback.
        if (mLoading.compareAndSet(false, true)) {
            mLastInitTime = SystemClock.uptimeMillis();
            context.getConversationCache().submit(
                    new InitByIndexTask(MessageModel3.this, orderIndex),
                    new InitByIndexCallback(MessageModel3.this, orderIndex),
                    true,
                    getExecutor()
            );
        }
    }

    @Override
    public void unregisterAll() {
        context.getLogger().info("MessageModel unregisterAll");
        // Clears the window first, then the observers under the lock, then reports read for this
        // conversation and leaves the inbox manager's status listeners.
        messageList.clear();

        context.getLogger().info("MessageModel unregister multiple observers path");
        synchronized (observersLock) {
            observers.clear();
        }

        ConversationInboxManager m = context.getSyncState().getDomain().inboxManager;
        m.sendRead(conversationId, this);
        context.getSyncState().getDomain().inboxManager.statusListeners.remove(this);
    }

    @Override
    public void registerObserver(InboxMessageListener v) {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel register").append(", autoGetConversationInfo:").append(true)));

        context.getLogger().info("MessageModel register multiple observers path");
        boolean needSendCmd;
        synchronized (observersLock) {
            // Checked inside the same lock as the add, so if two threads register at once, only
            // the one that finds the set empty sends the command.
            needSendCmd = observers.isEmpty();
            observers.add(v);
        }
        // The first observer subscribes this model to the conversation.
        if (needSendCmd) {
            final ConversationInboxManager m = context.getSyncState().getDomain().inboxManager;
            m.sendTyping(conversationId, this);
        }

        // Runs for every registration, not just the first, so each new observer gets a refreshed
        // conversation record.
        context.getSyncState().getStores().conversationDao.refreshConversation(conversationId);
    }

    public void onGetMessage(List<ChatMessage4> list, int i2, AdapterDataSet adapterDataSet) {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel onGetMessage").append(", list:").append(list != null ? list.size() : null).append(", msgSource:").append(i2).append(", mUptoNewest:").append(mUptoNewest)));

        // Pushed messages are ignored unless the window is at the newest end; otherwise they would
        // be merged into a window that does not reach the present.
        if (!mUptoNewest) return;

        long maxIndex = 0;
        for (ChatMessage4 message : messageList.toListCopy()) {
            if (message != null) {
                maxIndex = Math.max(maxIndex, message.getIndexInConversationV2());
            }
        }

        onPerformGetMessage(list, i2, adapterDataSet);
    }

    public void onPerformGetMessage(List<ChatMessage4> list, int msgSource, AdapterDataSet extra) {
        // A null list counts as size 0; only a non-empty list leads to a task being submitted.
        final int size = list != null ? list.size() : 0;
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel onPerformGetMessage").append(", result:").append(size)));

        if (list != null && !list.isEmpty()) {
            context.getConversationCache().submit(
                    new GetMessageTask(MessageModel3.this, list, msgSource, extra),
                    null, false,
                    context.getConfig().getDefaultExecutor()
            );
        }
    }

    public void onPerformInitAroundIndex(long orderIndex, String uuid, List<ChatMessage4> messages) {
        // messages must not be null, since its size is logged before anything else.
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel onPerformInitAroundIndex").append(" start").append(", result:").append(messages.size()).append(", targetIndex:").append(orderIndex).append(", from:").append(uuid)));
        // Replaces the whole window with the loaded messages, then notifies observers as a sync
        // result with direction 1 and the target index as read index.
        messageList.clear();
        messageList.addAll(messages);
        onSyncResult(1, uuid, messages, orderIndex);
    }

    public void onAddMessageInner(final ChatMessage4 message, final int fromResourceType) {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel onAddMessageInner").append(", mUptoNewest:").append(mUptoNewest)));

        // Same newest-end rule as onGetMessage: away from it, the single message is dropped here.
        if (!mUptoNewest) return;

        context.getConversationCache().submit(
                new AddMessageTask(fromResourceType, message, MessageModel3.this),
                new ConsumerAdapter(3), false,
                context.getConfig().getDefaultExecutor());
    }

    /**
     * Treats element 0 as the newest message. For example, if the window's first message has index
     * 50 and the store's newest index is 50, the result is true. An empty list counts as reaching
     * the end.
     */
    public boolean checkUptoNewest(List<ChatMessage4> list) {
        if (list.isEmpty()) {
            return true;
        }
        final ChatMessage4 firstM = ListProtector.get(list, 0);
        final long newestIndex = messageDao.getConversationStore().getNewestIndex(conversationId);
        return firstM.getIndex() == newestIndex;
    }

    /**
     * Treats the last element as the oldest message and compares its index with the store's oldest
     * index; an empty list also returns true.
     */
    public boolean checkUptoOldest(List<ChatMessage4> list) {
        if (list.isEmpty()) {
            return true;
        }
        final ChatMessage4 lastM = ListProtector.get(list, list.size() - 1);
        final long oldestIndex = messageDao.getConversationStore().getOldestIndex(conversationId);
        return lastM.getIndex() == oldestIndex;
    }

    public Conversation3 getConversation() {
        return context.getSyncState().getStores().conversationDao.getConversation(conversationId);
    }

    /**
     * Loads go to the IO executor when settings.cachedMatchUsers is empty, and to the main
     * executor otherwise.
     */
    public Executor getExecutor() {
        return context.getSettings().cachedMatchUsers.isEmpty()
                ? context.getConfig().getIoExecutor() : context.getConfig().getMainExecutor();
    }

    public ChatMessage4 getLatestSystemMessage() {
        final java.util.List<Integer> list = new ArrayList<>();
        // Filters the latest-message query to the legacy system message type only.
        list.add(MessageType8.LEGACY_MESSAGE_TYPE_SYSTEM.getValue());
        return messageDao.getConversationStore().queryLatestMessages(conversationId, list, true);
    }

    public void initMessageList(final int pageSize, final ResultCallback ua, String from) {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel initMessageList from: ").append(from)));
        // Unlike the paging loads, this sets mLoading directly, so an init is submitted even while
        // another load is running.
        mLastInitTime = SystemClock.uptimeMillis();
        mLoading.set(true);
        context.getConversationCache().submit(
                new InitMessageTask(MessageModel3.this, pageSize),
                new InitMessageCallback(MessageModel3.this, pageSize, from, ua),
                true,
                getExecutor()
        );
    }

    /** Fetch new message list from newer orderIndex.  */
    public java.util.List<ChatMessage4> loadNewMessages(int pageSize) {
        // Element 0 is the newest message in the window, so the query asks for up to pageSize
        // messages after its order index. An empty window or missing conversation gives an empty
        // list, as does an empty query result through orElse.
        ChatMessage4 targetMessage = messageList.isEmpty() ? null : messageList.get(0);
        final Conversation3 conversation = getConversation();
        if (targetMessage != null && conversation != null) {
            context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel loadNewMessages using queryNewerMessageListByOrderIndex with orderIndex ").append(targetMessage.getOrderIndex())));
            return messageDao.getConversationStore().queryNewerByOrderIndex(pageSize, targetMessage.getOrderIndex(), conversationId).orElse(Collections.emptyList());
        } else {
            return Collections.emptyList();
        }
    }

    public void requestHistoryMessage() {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel requestHistoryMessage onCallback, cid:").append(conversationId)));
        MessageHandlerCenter center = context.getSyncState().getDomain().getHandlerCenter();
        String cid = conversationId;
        DelegatingImContext imContext = center.context;
        LoadHistoryHandler handler = new LoadHistoryHandler(imContext);
        handler.startTime = System.currentTimeMillis();
        // Looks in the conversation cache first and falls back to the conversation-info store when
        // the cache has no entry.
        Conversation3 conversation = imContext.getSyncState().getStores().conversationDao.getConversation(cid);
        if (conversation == null) {
            conversation = imContext.getSyncState().getServices().getStoreProvider().getConversationInfoStore().queryConversation(cid, false);
        }

        // History can only be pulled for a remote conversation the user is still a member of.
        if (conversation != null && !conversation.isLocal() && conversation.isMember() && !conversation.isDissolved()) {
            // Nothing older exists on the server, so SUCCESS with a null list is dispatched and no
            // request is made.
            if (!conversation.hasMore()) {
                imContext.getLogger().info("LoadHistoryHandlerpull pre-check failed, no more");
                ConversationInboxManager m = imContext.getSyncState().getDomain().inboxManager;
                // Results are dispatched only for a non-empty conversation id; an empty id gets no
                // reply.
                if (!TextUtils.isEmpty(cid)) {
                    m.dispatchResult(cid, new LoadHistoryResult(null, LoadResult4.SUCCESS));
                }
                return;
            }
            LoadingState loadingState = imContext.getSyncState().getDomain().loadingState;
            // loadingHistoryIds makes history requests for the same conversation run one at a
            // time: a second request while one is recorded returns without dispatching anything.
            if (!TextUtils.isEmpty(cid) && loadingState.loadingHistoryIds.contains(cid)) {
                imContext.getLogger().info("LoadHistoryHandler pull pre-check failed, load history request ongoing");
                return;
            }
            if (!TextUtils.isEmpty(cid)) {
                // Recorded before the task is submitted, so a request arriving while the task is
                // queued is already turned away.
                loadingState.loadingHistoryIds.add(cid);
            }
            imContext.getConversationCache().submit(
                    new HandlerTask(handler, cid, conversation, 9),
                    new ConsumerAdapter(12), false,
                    imContext.getConfig().getIoExecutor());
            return;
        }

        // Reached when the conversation is missing, local, left or dissolved; the flags only feed
        // the log, and the caller gets SKIPPED.
        boolean isNull = conversation == null;
        boolean isLocal = conversation != null && conversation.isLocal();
        boolean isNotMember = conversation != null && !conversation.isMember();
        boolean isDissolved = conversation != null && conversation.isDissolved();
        imContext.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LoadHistoryHandlerpull pre-check failed, is null: ").append(isNull)
                .append(" isLocal: ").append(isLocal).append(" isNotMember: ").append(isNotMember).append(" isDissolved: ").append(isDissolved)));
        ConversationInboxManager m = imContext.getSyncState().getDomain().inboxManager;
        if (!TextUtils.isEmpty(cid)) {
            m.dispatchResult(cid, new LoadHistoryResult(null, LoadResult4.SKIPPED));
        }
    }

    public void enableResolveAndLoadNewer() {
        context.getLogger().debug("MessageModel ", "enable resolve and always load newer");
        MessageHandlerCenter center = context.getSyncState().getDomain().getHandlerCenter();
        String cid = conversationId;
        DelegatingImContext imContext = center.context;
        LoadNewerHandler handler = new LoadNewerHandler(imContext);
        Conversation3 conversation = imContext.getSyncState().getStores().conversationDao.getConversation(cid);
        // Only a cached remote conversation starts a newer-page load (task type 4); a missing or
        // local one gets an empty LoadNewerResult at once.
        if (conversation != null && !conversation.isLocal()) {
            imContext.getConversationCache().submit(
                    new HandlerTask(handler, cid, conversation, 4),
                    new LoadNewerCallback(handler, cid, conversation), false,
                    imContext.getConfig().getDefaultExecutor());
        } else {
            ConversationInboxManager m = imContext.getSyncState().getDomain().inboxManager;
            if (!TextUtils.isEmpty(cid)) {
                m.dispatchResult(cid, new LoadNewerResult(null));
            }
        }
    }

    @Override
    public void onAddMessage(CardUpdateEvent card_change_type, ChatMessage4 message) {
        // Same path as addOrUpdateMessage, with no callback for the result.
        addOrUpdateMessage(card_change_type, message, null);
    }

    @Override
    public void addOrUpdateMessage(CardUpdateEvent card_change_type, ChatMessage4 message, ResultCallback<ChatMessage4> callback) {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel addOrUpdateMessage")));

        // Runs as MessageJob type 1 on the default executor, not through mLoading, so it does not
        // wait for page loads.
        context.getConversationCache().submit(
                new MessageJob(MessageModel3.this, message, 1),
                new AddOrUpdateCallback(MessageModel3.this, callback, message, card_change_type),
                false,
                context.getConfig().getDefaultExecutor()
        );
    }

    @Override
    public void onSendMessage(int statusCode, ContentType2 content, ChatMessage4 message) {
        context.getLogger().info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MessageModel onSendMessage").append(" statusCode=").append(statusCode).append(" message id=").append(message.getMsgId())));
        // In search mode away from the newest end, the window is not reloaded: failed sends stop
        // after LIZLLL is refreshed, and successful ones update latestSearchMessage, mark the
        // content sent and go straight to observers.
        if (searchMode && !mUptoNewest) {
            context.getLogger().debug("MessageModel ", "skip onSendMessage because it's from search");
            readInfoHelper.LIZLLL = getMessageList();
            if (statusCode != MessageStatusConst.SUCCESS) {
                return;
            }
            // Keeps the larger order index: with latestSearchMessage at 40 and a sent message at
            // 42, the sent message replaces it.
            if (latestSearchMessage == null || message.getOrderIndex() > latestSearchMessage.getOrderIndex()) {
                latestSearchMessage = message;
            }
            List<InboxMessageListener> copySnap = observersSnapshot();
            if (content != null) {
                content.onSent();
            }
            for (InboxMessageListener li : copySnap) {
                li.onSendMessage(statusCode, content, message);
            }
            return;
        }
        if (!mUptoNewest) {
            // Away from the newest end, the window is reloaded first, and the status, content and
            // message are passed to the init's callback rather than handled here.
            initMessageList(pageSize, new ResultCallback76(statusCode, content, message, MessageModel3.this), "MessageModel.onSendMessage");
        } else {
            if (content != null) {
                content.onSent();
            }
            onSendMessageInner(statusCode, content, message);
        }
        // Runs on both branches; on the re-init branch the load is asynchronous, so this copy is
        // taken before the reload finishes.
        readInfoHelper.LIZLLL = getMessageList();
    }

    public void onSendMessageInner(int statusCode, ContentType2 content, final ChatMessage4 message) {
        // Repeats the newest-end check, since the flag may have changed between the caller's check
        // and this call.
        if (!mUptoNewest) return;
        context.getConversationCache().submit(
                new SendMessageTask(statusCode, content, message, MessageModel3.this),
                new ConsumerAdapter(2), false,
                context.getConfig().getDefaultExecutor());

    }

    @Override
    public void onAddMessage(ChatMessage4 message, int fromResourceType) {
        if (searchMode && !mUptoNewest) {
            context.getLogger().debug("MessageModel ", "skip onAddMessage because it's from search");
            // Unlike onSendMessage, a null message is allowed here and leaves latestSearchMessage
            // as it is.
            if (message != null && (latestSearchMessage == null || message.getOrderIndex() > latestSearchMessage.getOrderIndex())) {
                latestSearchMessage = message;
            }
            return;
        }
        // A message with no local cache entry for key -1 while away from the newest end causes a
        // re-init. A cached message goes to onAddMessageInner, which drops it if the window is
        // still not at the newest end.
        if (message.getLocalCache(-1) == null && !mUptoNewest) {
            initMessageList(pageSize, new AddMessageCallback(fromResourceType, message, MessageModel3.this), "MessageModel.onAddMessage");
            return;
        }
        onAddMessageInner(message, fromResourceType);
    }

    @Override
    public void updateMessage(ChatMessage4 m) {
        // Observers hear of the update only when the list reports it changed an entry; a null
        // message or one outside the window is only logged.
        if (m != null && messageList.update(m)) {
            context.getLogger().info("RecallMsgFeature", "Update message list");
            for (InboxMessageListener li : observersSnapshot()) {
                li.updateMessage(m);
            }
        } else {
            context.getLogger().info("RecallMsgFeature", "failed to update message list");
        }
    }

    @Override
    public void onMessageUpdated(ChatMessage4 message) {
        if (message == null) return;
        // The cast holds because observersSnapshot builds an ArrayList; an empty snapshot returns
        // early.
        ArrayList<InboxMessageListener> copySnap = (ArrayList) observersSnapshot();
        if (copySnap.isEmpty()) return;

        for (InboxMessageListener li : copySnap) {
            li.onMessageUpdated(message);
        }
    }

    @Override
    public void resume() {
        context.getLogger().info("MessageModel resume");
        // Search plus live control resumes search, live control alone resumes live updates, and
        // with neither no store call is made; readInfoHelper.LIZIZ() runs in every case.
        if (searchMode && unreadLiveControl) {
            context.getSyncState().getStores().conversationDao.resumeSearch(conversationId);
        } else if (unreadLiveControl) {
            context.getSyncState().getStores().conversationDao.resumeLive(conversationId);
        }
        readInfoHelper.LIZIZ();
    }

    public final SingleConReadInfoHelper readInfoHelper;

    @Override
    public void stop() {
        context.getLogger().info("MessageModel stop");
        // Mirrors resume: the same flag combinations pick stopSearch, stopLive or no store call.
        if (searchMode && unreadLiveControl) {
            context.getSyncState().getStores().conversationDao.stopSearch(conversationId);
        } else if (unreadLiveControl) {
            context.getSyncState().getStores().conversationDao.stopLive(conversationId);
        }
        readInfoHelper.LJI.removeMessages(1);
    }

    @Override
    public void getMessageListSuspend(ConversationTimeCallback callback) {
        // The conversation callback is handed to initMessageList as its result callback, with the
        // current pageSize.
        initMessageList(pageSize, callback, "MessageModelWrapper: getMessageListSuspend");
    }

    /**
     * A new model assumes its window reaches the newest end and not the oldest until a load or gap
     * resolution recomputes these.
     */
    public boolean mUptoNewest = true;
    public boolean mUptoOldest = false;
    /**
     * Shared by all page loads; paths that use compareAndSet skip, or report busy, while it is
     * true.
     */
    public final AtomicBoolean mLoading = new AtomicBoolean(false);

    @Override
    public void onSyncResult(int direction, String requestFrom, List<ChatMessage4> message, Long readIndex) {
        // Observers are always notified with direction 1, whatever direction was passed in.
        context.getLogger().info(
                "MessageModel ", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onQueryMessage direction ").append(1).append(" startIndex ").append(readIndex)));
        for (InboxMessageListener li : observersSnapshot()) {
            li.onSyncResult(1, requestFrom, message, readIndex);
        }
        // The helper gets the current window before LIZIZ() runs, so it sees the synced messages.
        readInfoHelper.LIZLLL = getMessageList();
        readInfoHelper.LIZIZ();
    }

    @Override
    public void execute() {}

    @Override
    public void onMessagesFetched(List<ChatMessage4> list, final boolean checkUptoEnd) {
        // Logs -1 for a null batch so it can be told apart from an empty one; the null list is
        // still passed on to NewerLoadedTask.
        context.getLogger().warn(
                "MessageModel ",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadNewer").append(" size ").append(list != null ? list.size() : -1).append(" and total size ").append(messageList.size())));
        context.getConversationCache().submit(
                new NewerLoadedTask(MessageModel3.this, list, checkUptoEnd), null, false,
                context.getConfig().getDefaultExecutor());
    }

    @Override
    public void onConversationChanged(ChatMessage4 message, boolean isCreate) {
        // Conversation changes reach observers only while the window is at the newest end.
        if (!mUptoNewest) return;

        for (InboxMessageListener li : observersSnapshot()) {
            li.onConversationChanged(message, isCreate);
        }
    }

    @Override
    public void onConversationDeleted(String uuid) {}

    @Override
    public void onDeleteResult(CardUpdateEvent event, int code, Message2 message) {
        for (InboxMessageListener li : observersSnapshot()) {
            li.onDeleteResult(event, code, message);
        }
    }

    @Override
    public void onMessageBatchChanged(List<ChatMessage4> list, final LoadResult4 result) {
        // Logs 0 for a null batch; the list and the result code are passed to OlderLoadedTask.
        context.getLogger().warn(
                "MessageModel ",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadOlder").append(" size ").append(list != null ? list.size() : 0).append(" and total size ").append(messageList.size()).append(" and result ").append(result)));
        context.getConversationCache().submit(
                new OlderLoadedTask(MessageModel3.this, list, result), null, false,
                context.getConfig().getDefaultExecutor());
    }

    @Override
    public void onResolveMsgGap(List<ChatMessage4> list, List<ChatMessage4> replacedList) {
        // After the gap list replaces the window, both end flags are recomputed from its new
        // contents. A replaced window whose first index equals the store's newest sets mUptoNewest
        // true even if it was false before.
        messageList.replaceList(list);
        List<ChatMessage4> current = messageList.toListCopy();
        boolean uptoOldest = checkUptoOldest(current);
        boolean uptoNewest = checkUptoNewest(current);
        mUptoOldest = uptoOldest;
        mUptoNewest = uptoNewest;
        context.getLogger().info(
                "MessageModel ", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onResolveMsgGap replace list with replaced size ").append(messageList.size()).append(" and mUptoOldest ").append(mUptoOldest).append(" and mUptoNewest ").append(mUptoNewest)));
        for (InboxMessageListener li : observersSnapshot()) {
            li.onResolveMsgGap(list, replacedList);
        }
        readInfoHelper.LIZLLL = getMessageList();
    }

    @Override
    public void onMessageDeleted(ChatMessage4 message) {
        // Observers are told only when the message was actually removed from the window.
        if (messageList.delete(message)) {
            for (InboxMessageListener li : observersSnapshot()) {
                li.onMessageDeleted(message);
            }
        }
    }

    @Override public void onInboxMessages(java.util.List<ChatMessage4> list, int i2, AdapterDataSet adapterDataSet) {
        // Search mode away from the newest end: the window is not reloaded, and the batch goes to
        // onPerformGetMessage, which skips the newest-end check in onGetMessage.
        if (searchMode && !mUptoNewest) {
            context.getLogger().debug("MessageModel ", "skip onGetMessage because it's from search");
            readInfoHelper.LIZLLL = getMessageList();
            long latestIndex = Long.MIN_VALUE;
            ChatMessage4 latest = null;
            for (ChatMessage4 m : list) {
                // A strict greater-than keeps the first of equal indexes: for order indexes 5, 9,
                // 9 the first message with 9 is chosen. An empty list leaves latest null.
                if (m.getOrderIndex() > latestIndex) {
                    latest = m;
                }
                latestIndex = Math.max(latestIndex, m.getOrderIndex());
            }
            if (latest == null) {
                latest = latestMessage;
            }
            latestSearchMessage = latest;
            onPerformGetMessage(list, i2, adapterDataSet);
            return;
        }

        // Away from the newest end, the window is first extended to the end, with the batch
        // carried in the callback; otherwise the batch goes on at once.
        if (!mUptoNewest) {
            loadNewerMessageListToEnd(new ListCallback4(MessageModel3.this, list, i2, adapterDataSet));
        } else {
            onGetMessage(list, i2, adapterDataSet);
        }
        readInfoHelper.LIZLLL = getMessageList();
    }

    /**
     * Returns without calling ua when the window already reaches the newest end.
     */
    private void loadNewerMessageListToEnd(ListCallback4 ua) {
        context.getLogger().info("MessageModel loadNewerMessageListToEnd");
        if (mUptoNewest) {
            return;
        }

        // An empty window is initialised instead, and ua is not called on this path.
        if (messageList.isEmpty()) {
            initMessageList();
        } else if (mLoading.compareAndSet(false, true)) {
            // The job gets a copy of the window, so later changes to messageList do not affect the
            // query.
            java.util.List<ChatMessage4> fakeList = messageList.toListCopy();
            context.getConversationCache().submit(
                    new MessageJob(MessageModel3.this, fakeList, 2),
                    new MessageCallback6(ua, MessageModel3.this, 1),
                    true,
                    getExecutor()
            );
        } else {
            context.getLogger().info("MessageModel loadNewerMessageListToEnd querying now");
            // A load is already running, so ua fails at once with error code -10 and no query is
            // submitted.
            ApiError2 error = ApiError2.newBuilder().instance;
            error.code = -10;
            ua.onError(error);
        }
    }

    @Override
    public void onMessagesLoaded(CardUpdateEvent card_change_type, List<ChatMessage4> list, Map<String, Map<String, String>> map, final int initType) {
        // Null or empty batches are dropped before any task is created.
        if (list == null || list.isEmpty()) return;

        // Init types 7, 12 and 13 are handled by MessagesLoadedTask; every other type goes to
        // MessagesLoadedTask2.
        if (initType == 7 || initType == 12 || initType == 13) {
            context.getConversationCache().submit(
                new MessagesLoadedTask(MessageModel3.this, list, card_change_type, map, initType), null, false,
                context.getConfig().getDefaultExecutor());
        } else {
            context.getConversationCache().submit(
                    new MessagesLoadedTask2(MessageModel3.this, list, card_change_type, map, initType), null, false,
                    context.getConfig().getDefaultExecutor());
        }
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setPageSize(int i) {
        // No bounds check; the value only applies to inits and pages started after the change.
        pageSize = i;
    }

    @Override
    public ChatMessage4 getLatestMessage() {
        return latestMessage;
    }

    @Override
    public ChatMessage4 getLatestSearchMessage() {
        return latestSearchMessage;
    }

    @Override
    public boolean isUptoOldest() {
        return mUptoOldest;
    }

    @Override
    public boolean isUptoNewest() {
        return mUptoNewest;
    }

    @Override
    public java.util.List<ChatMessage4> getMessageList() {
        // Used both by callers and to refresh readInfoHelper.LIZLLL after list changes.
        return messageList.toListCopy();
    }

    @Override
    public void unregisterObserver(InboxMessageListener inboxMessageListener) {
        context.getLogger().info("MessageModel unregister one observer in multiple observers path");
        // Removes one listener under the lock; unlike unregisterAll, it leaves the window and the
        // inbox subscription unchanged even when the last observer leaves.
        synchronized (observersLock) {
            observers.remove(inboxMessageListener);
        }
    }

    @Override
    public void onListUpdated(List<ChatMessage4> list) {}
}
