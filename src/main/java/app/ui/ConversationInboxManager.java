/*
 * Keeps the listener registries for the inbox layer and fans events out to them. Callers register
 * listeners either globally in copy-on-write sets or per conversation id in lists held in
 * concurrent maps. Each notify method wraps its payload in a Callback24 notifier, which a dispatch
 * helper invokes first on the per-id listeners and then on the global ones. Inbox initialization
 * is tracked through the session's shared inbox state: handleInitMessageEnd records per-inbox
 * results and may hand off to onInitEnd, which runs cleanup, repair, reporting and migration once
 * every configured inbox has finished. retryWaitingDeletes resends queued conversation and message
 * deletions, with a 30-second throttle for each store.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.im.core.model.DeleteConversationRequest;
import com.bytedance.im.core.model.DeleteMsgRequest;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConversationInboxManager implements ConversationBridge {
    public final Set<GlobalDbMemberObserver> _boxListeners;
    /**
     * Per-key lists of priority listeners, kept in ascending priority order by addMember and read
     * through a copy in dispatchToMessageListeners.
     */
    public final Map<String, List<PriorityMessageListener>> _boxListenerMap;
    /**
     * Per-key lists of inbox listeners in registration order without duplicates, filled by
     * sendTyping, pruned by sendRead and read through a copy when dispatching.
     */
    public final Map<String, List<InboxMessageListener>> _inboxListenerMap;
    public final Set<InboxMessageListener> _messageListeners;
    /**
     * Supplies the logger, config, sync state and stores used by the init and retry paths.
     */
    public final DelegatingImContext _session;
    public final Set<ConvMsgObserver> _deletionListeners;
    public final Set<PriorityMessageListener> _priorityListeners;
    public final Set<SyncStateListener> _syncStateListeners;

    public final Set<BoxStatusObserver> _boxStatusListeners;

    public final Set<ConversationRefreshListener> _presenceListeners;

    public final Set<ConversationObserver> _conversationListeners;

    public final Set<SnapshotObserver> _snapshotListeners;

    public final Set<StorageObserver> _storageListeners;

    public final Set<LayoutObserver> _layoutListeners;

    public final Set<CsListener> _statusListeners;

    /**
     * Every set is a CopyOnWriteArraySet and every map a ConcurrentHashMap, so the notify loops
     * iterate a snapshot and a listener may register or unregister while it is being called
     * without disturbing the loop.
     */
    public ConversationInboxManager(final DelegatingImContext session) {
        super();
        _session = session;
        _messageListeners = new CopyOnWriteArraySet<>();
        _boxListeners = new CopyOnWriteArraySet<>();
        _inboxListenerMap = new ConcurrentHashMap<>();
        _boxListenerMap = new ConcurrentHashMap<>();
        new ConcurrentHashMap();
        _layoutListeners = new CopyOnWriteArraySet<>();
        _deletionListeners = new CopyOnWriteArraySet<>();
        _statusListeners = new CopyOnWriteArraySet<>();
        _presenceListeners = new CopyOnWriteArraySet<>();
        _conversationListeners = new CopyOnWriteArraySet<>();
        _syncStateListeners = new CopyOnWriteArraySet<>();
        _boxStatusListeners = new CopyOnWriteArraySet<>();
        _snapshotListeners = new CopyOnWriteArraySet<>();
        _storageListeners = new CopyOnWriteArraySet<>();
        _priorityListeners = new CopyOnWriteArraySet<>();
    }

    @Override
    public void addMember(final String s, final PriorityMessageListener listener) {
        List listeners;
        final List list = listeners = _boxListenerMap.get(s);
        if (list == null) {
            listeners = new ArrayList();
        }
        if (!listeners.contains(listener)) {
            // Insert before the first listener with a higher priority, skipping null entries
            int i;
            for (i = 0; i < listeners.size() && (ListProtector.get((List<Object>)listeners, i) == null
                    || listener.getPriority() >= ((PriorityMessageListener) ListProtector.get((List<Object>)listeners, i)).getPriority()); ++i) {
            }
            ListProtector.add(listeners, i, listener);
        }
        _boxListenerMap.put(s, listeners);
    }

    @Override
    public void addInboxListener(final GlobalDbMemberObserver globalDbMemberObserver) {
        if (globalDbMemberObserver != null) {
            _boxListeners.add(globalDbMemberObserver);
        }
    }

    @Override
    public void removeMember(final String s, final PriorityMessageListener listener) {
        final List list = _boxListenerMap.get(s);
        if (list != null) {
            list.remove(listener);
            _boxListenerMap.put(s, list);
        }
    }

    @Override
    public void addMessageListener(final InboxMessageListener inboxMessageListener) {
        if (inboxMessageListener != null) {
            _messageListeners.add(inboxMessageListener);
        }
    }

    @Override
    public void queryMembers(final GlobalDbMemberObserver globalDbMemberObserver) {
        _boxListeners.remove(globalDbMemberObserver);
    }

    @Override
    public void sendRead(final String s, final InboxMessageListener inboxMessageListener) {
        final List list = _inboxListenerMap.get(s);
        if (list != null) {
            list.remove(inboxMessageListener);
            _inboxListenerMap.put(s, list);
        }
    }

    @Override
    public void sendTyping(final String s, final InboxMessageListener inboxMessageListener) {
        List listeners;
        final List list = listeners = _inboxListenerMap.get(s);
        if (list == null) {
            listeners = new ArrayList();
        }
        if (!listeners.contains(inboxMessageListener)) {
            listeners.add(inboxMessageListener);
        }
        _inboxListenerMap.put(s, listeners);
    }

    @Override
    public void clearCache() {
        _deletionListeners.remove(TypingStatusRegistry.SHARED);
    }

    @Override
    public void onSync(final MediaPreloadManager mediaPreloadManager) {
        _statusListeners.remove(mediaPreloadManager);
    }

    @Override
    public void onMessage(final CsListener csListener) {
        if (csListener != null) {
            _statusListeners.add(csListener);
        }
    }

    @Override
    public void onError(final ConvMsgObserver convMsgObserver) {
        if (convMsgObserver != null) {
            _deletionListeners.add(convMsgObserver);
        }
    }

    @Override
    public void onStateChange(final ConversationRefreshListener conversationRefreshListener) {
        if (conversationRefreshListener != null) {
            _presenceListeners.remove(conversationRefreshListener);
        }
    }

    @Override
    public void sendRequest(final int n, final BulletinMetaInfo bulletinMetaInfo, final ChatMessage4 message) {
        bulletinMetaInfo.prepare();
        dispatchMessageInit(n, bulletinMetaInfo, message);
    }

    @Override
    public void onReconnect(final ConversationRefreshListener conversationRefreshListener) {
        if (conversationRefreshListener != null) {
            _presenceListeners.add(conversationRefreshListener);
        }
    }
    /**
     * Per-key listeners are invoked from a copy of their list, so a listener that changes the
     * registrations for the same key during its callback does not disturb this loop; the global
     * priority listeners run after all per-key ones.
     */
    public void dispatchToMessageListeners(final String s, final Callback24<PriorityMessageListener> callback) {
        final List list = _boxListenerMap.get(s);
        if (list != null) {
            for (final Object next : new ArrayList((Collection)list)) {
                if (next != null) {
                    ((Callback24) callback).invoke(next);
                }
            }
        }
        for (final PriorityMessageListener priorityMessageListener : _priorityListeners) {
            callback.invoke(priorityMessageListener);
        }
    }
    /**
     * Records that inbox i finished its message init with success flag b, and completes global
     * init once every configured inbox has reported.
     */
    public void handleInitMessageEnd(final int i, final boolean b) {
        final ImLogger logger = _session.getLogger();
        final StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("handleInitMessageEnd:");
        sb.append(i);
        logger.info(StringBuilderUtils.build(sb));
        final eventBus16 bus = _session.getSyncState().getDomain().eventBus;
        final Map init = _session.getSyncState().getDomain().inboxState.initResults;
        final Integer key = i;
        final Boolean value = b;
        ((ConcurrentHashMap)init).put(key, value);
        final ImConfig imConfig = _session.getImConfig();
        // The expected inbox count is the length of retryDelays, or of priorityLevels when
        // retryDelays is null, or 0 when both are null.
        int[] retryDelays;
        if ((retryDelays = imConfig.retryDelays) == null) {
            retryDelays = imConfig.priorityLevels;
        }
        int length;
        if (retryDelays == null) {
            length = 0;
        }
        else {
            length = retryDelays.length;
        }
        // Example: with a two-entry array, the report for inbox 0 leaves the size at 1 and nothing
        // happens. The report for inbox 1 brings it to 2 and runs the completion steps: reset the
        // session, emit COMPLETED, start the conversation service if needed and tell storage that
        // init is done.
        if (length == ((ConcurrentHashMap)_session.getSyncState().getDomain().inboxState.initResults).size()) {
            _session.onSessionReset();
            _session.getLogger().info("all inbox message init end");
            final InitState4 completed = InitState4.COMPLETED;
            bus.getClass();
            bus.emit(EventType7.GLOBAL_INIT_STATE_CHANGED, new GlobalInitStateChangedEvent(completed));
            final ConversationService2 conversationService = _session.getConversationService();
            if (!conversationService.initialized) {
                // Launches the conversation service's init coroutine only if the service has not
                // initialized yet.
                CoroutineLauncher6.launch(conversationService.scope, null, null, new ServiceInitCoroutine(conversationService, null), 3);
            }
            _session.getSyncState().getDomain().getStorage().notifyInitDone();
        }
        // onInitEnd runs for this inbox only when it has no pending ids; a non-empty pending list
        // returns early without calling it.
        final List list = _session.getSyncState().getDomain().inboxState.pendingIds.get(i);
        if ((list != null && !list.isEmpty())) {
            return;
        }
        this.onInitEnd(i);
    }
    /**
     * Uses the same two-stage order as dispatchToMessageListeners: first the listeners registered
     * for id s, invoked from a copy with nulls skipped, then every global message listener, so a
     * listener registered in both places is called twice.
     */
    public void dispatchToConversationListeners(final String s, final Callback24<InboxMessageListener> callback) {
        final Collection list = _inboxListenerMap.get(s);
        if (list != null) {
            final Iterator<Object> copyIterator = new ArrayList<Object>(list).iterator();
            while (copyIterator.hasNext()) {
                final Object next = copyIterator.next();
                if (next != null) {
                    ((Callback24) callback).invoke(next);
                }
            }
        }
        final Iterator<InboxMessageListener> listenerIterator = _messageListeners.iterator();
        while (listenerIterator.hasNext()) {
            callback.invoke(listenerIterator.next());
        }
    }

    public void notifyDeleteResult(final ChatMessage4 message, final int n) {
        // Drops a null message or one with an empty conversation id, since the id is the routing
        // key.
        if (message != null && !TextUtils.isEmpty((CharSequence)message.getConversationId())) {
            this.dispatchToConversationListeners(message.getConversationId(), new DeleteResultNotifier(n, message));
        }
    }

    public void notifyMessageRecalled(final ChatMessage4 message) {
        if (message != null && !TextUtils.isEmpty((CharSequence)message.getConversationId())) {
            this.dispatchToConversationListeners(message.getConversationId(), new MessageRecallNotifier(message));
        }
    }

    public void notifyInboxMessages(final String s, final List<ChatMessage4> list, final int n, final AiReplyCallback aiReplyCallback) {
        if (list == null || list.isEmpty() || s == null || s.isEmpty()) {
            return;
        }
        final ArrayList<ChatMessage4> filtered = new ArrayList<ChatMessage4>();
        final Iterator<ChatMessage4> iterator = list.iterator();
        while (iterator.hasNext()) {
            final ChatMessage4 message = iterator.next();
            // Only messages with server status 0 are passed on. A batch with statuses 0, 1, 0
            // delivers the two status-0 messages in their original order, and a batch with none
            // sends nothing.
            if (message != null && message.getSvrStatus() == 0) {
                filtered.add(message);
            }
        }
        if (filtered.isEmpty()) {
            return;
        }
        this.dispatchToConversationListeners(s, new InboxListNotifier(filtered, n, aiReplyCallback));
    }
    /**
     * Runs only when b is true. Each delete store is throttled on its own: with a last trigger at
     * 100000 ms uptime, a call at 130000 is skipped because the gap equals 30000 and the limit is
     * inclusive, while a call at 130001 proceeds.
     */
    public void retryWaitingDeletes(final boolean b) {
        if (!b) {
            return;
        }
        final DeleteConversationStore conversationDeleteStore = _session.getSyncState().getStores().getConversationDeleteStore();
        if (conversationDeleteStore.store == null) {
            conversationDeleteStore.session.getLogger().warn("WaitDelCon trigger, store null");
        }
        else if (SystemClock.uptimeMillis() - conversationDeleteStore.lastTriggerTime <= 30000L) {
            conversationDeleteStore.session.getLogger().warn("WaitDelCon trigger, time limit");
        }
        else {
            // The trigger time is stamped before any request is resent, so the throttle window
            // starts even if the loop below throws partway.
            conversationDeleteStore.lastTriggerTime = SystemClock.uptimeMillis();
            final Map<String, DeleteConversationRequest> pendingRequests = conversationDeleteStore.store.getPendingRequests();
            final ImLogger logger = conversationDeleteStore.session.getLogger();
            final StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("WaitDelCon trigger, map:");
            sb.append(pendingRequests.size());
            sb.append(", mode:");
            sb.append(conversationDeleteStore.mode);
            logger.info(StringBuilderUtils.build(sb));
            for (final Map.Entry<String, DeleteConversationRequest> entry : pendingRequests.entrySet()) {
                final String s = entry.getKey();
                final DeleteConversationRequest deleteConversationRequest = entry.getValue();
                if (deleteConversationRequest == null) {
                    final ImLogger logger2 = conversationDeleteStore.session.getLogger();
                    final StringBuilder sb2 = StringBuilderUtils.obtain();
                    sb2.append("WaitDelCon trigger, invalid request, cid:");
                    sb2.append(s);
                    logger2.warn(StringBuilderUtils.build(sb2));
                }
                else if (conversationDeleteStore.session.getSyncState().getDomain().inboxState.isWaitingToCreate(deleteConversationRequest.inboxType, s)) {
                    final ImLogger logger3 = conversationDeleteStore.session.getLogger();
                    final StringBuilder sb3 = StringBuilderUtils.obtain();
                    sb3.append("WaitDelCon trigger, cid:");
                    sb3.append(s);
                    sb3.append(" conversation waiting to create");
                    logger3.info(StringBuilderUtils.build(sb3));
                }
                else {
                    // Looks the conversation up first and hands the store, request and id to
                    // DeleteConversationCallback for the result.
                    conversationDeleteStore.session.getSyncState().getStores().conversationDb.queryConversation(s, new DeleteConversationCallback(conversationDeleteStore, deleteConversationRequest, s));
                }
            }
        }
        final DeleteMessageStore messageDeleteStore = _session.getSyncState().getMessage().getMessageDeleteStore();
        if (messageDeleteStore.store == null) {
            messageDeleteStore.session.getLogger().warn("WaitDelCon trigger, store null");
        }
        else if (SystemClock.uptimeMillis() - messageDeleteStore.lastTriggerTime <= 30000L) {
            messageDeleteStore.session.getLogger().warn("WaitDelCon trigger, time limit");
        }
        else {
            messageDeleteStore.lastTriggerTime = SystemClock.uptimeMillis();
            final Map<Long, DeleteMsgRequest> pendingRequests2 = messageDeleteStore.store.getPendingRequests();
            final ImLogger logger4 = messageDeleteStore.session.getLogger();
            final StringBuilder sb4 = StringBuilderUtils.obtain();
            sb4.append("WaitDelCon trigger, map:");
            sb4.append(pendingRequests2.size());
            sb4.append(", mode:");
            sb4.append(messageDeleteStore.mode);
            logger4.info(StringBuilderUtils.build(sb4));
            for (final Map.Entry<Long, DeleteMsgRequest> entry2 : pendingRequests2.entrySet()) {
                final Object key = entry2.getKey();
                final DeleteMsgRequest deleteMsgRequest = entry2.getValue();
                if (deleteMsgRequest == null) {
                    final ImLogger logger5 = messageDeleteStore.session.getLogger();
                    final StringBuilder sb5 = StringBuilderUtils.obtain();
                    sb5.append("WaitDelCon trigger, invalid request, msgId:");
                    sb5.append(key);
                    logger5.warn(StringBuilderUtils.build(sb5));
                }
                else {
                    // A fresh dispatcher for each request carries over its stranger flag, retry
                    // count and user delete time, so the resend keeps the original request's
                    // state.
                    final MessageDispatcher7 dispatcher = new MessageDispatcher7(messageDeleteStore.session, null, deleteMsgRequest.isStranger);
                    dispatcher.isStranger = deleteMsgRequest.isStranger;
                    dispatcher.retryTimes = deleteMsgRequest.retryTimes;
                    dispatcher.userDelTime = deleteMsgRequest.userDelTime;
                    final Integer inboxType = deleteMsgRequest.inboxType;
                    int inboxTypeValue;
                    if (inboxType != null) {
                        inboxTypeValue = inboxType;
                    }
                    else {
                        // A null inbox type falls back to 0.
                        inboxTypeValue = 0;
                    }
                    final ImLogger logger6 = messageDeleteStore.session.getLogger();
                    final StringBuilder sb6 = StringBuilderUtils.obtain();
                    sb6.append("DeleteMsgHandlerretryDeleteReq, cid:");
                    sb6.append(deleteMsgRequest.conversationId);
                    sb6.append(", retryTimes:");
                    sb6.append(dispatcher.retryTimes);
                    sb6.append(", userDelTime:");
                    sb6.append(dispatcher.userDelTime);
                    logger6.info(StringBuilderUtils.build(sb6));
                    // Stranger requests send a strange-message body and others a regular message
                    // body; both go out through send with the same inbox type.
                    if (deleteMsgRequest.isStranger) {
                        final RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();
                        requestBodyBuilder.strangeMsgReqBody = deleteMsgRequest.toStrangeMsgReqBody();
                        dispatcher.requestBody = requestBodyBuilder.build();
                        dispatcher.inboxType = inboxTypeValue;
                        dispatcher.send(inboxTypeValue, dispatcher.requestBody, null);
                    }
                    else {
                        final RequestBodyBuilder requestBodyBuilder2 = new RequestBodyBuilder();
                        requestBodyBuilder2.msgReqBody = deleteMsgRequest.toMsgReqBody();
                        dispatcher.requestBody = requestBodyBuilder2.build();
                        dispatcher.inboxType = inboxTypeValue;
                        dispatcher.send(inboxTypeValue, dispatcher.requestBody, null);
                    }
                }
            }
        }
        // Stamped whenever b is true, even when both stores were skipped by the throttle or had no
        // store.
        final ScheduleInfo runtime = _session.getSyncState().getRuntime().getScheduleInfo();
        runtime.getClass();
        runtime.lastRunTime = SystemClock.uptimeMillis();
    }

    /**
     * Marks inbox n as fully initialized and, once every configured inbox has done so, starts the
     * post-init work.
     */
    public void onInitEnd(final int n) {
        final ImLogger logger = _session.getLogger();
        final StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("onInitEnd:");
        sb.append(n);
        sb.append(" type ");
        sb.append(_session.getImConfig().syncWindow);
        logger.info(StringBuilderUtils.build(sb));
        _session.getSyncState().getDomain().inboxState.initEndTypes.add(n);
        // Only inbox 0 submits an InitEndTask: syncWindow 0 submits it with argument 2, syncWindow
        // 1 with argument 1, and any other value submits nothing.
        if (n == 0) {
            final int syncWindow = _session.getImConfig().syncWindow;
            if (syncWindow != 0) {
                if (syncWindow == 1) {
                    _session.getConversationCache().submit(new InitEndTask(this, 1), null, false, _session.getConfig().getDispatcher());
                }
            }
            else {
                _session.getConversationCache().submit(new InitEndTask(this, 2), null, false, _session.getConfig().getDispatcher());
            }
        }
        final ImConfig imConfig = _session.getImConfig();
        int[] array;
        if ((array = imConfig.retryDelays) == null) {
            array = imConfig.priorityLevels;
        }
        int length;
        if (array == null) {
            length = 0;
        }
        else {
            length = array.length;
        }
        // Uses the same expected count as handleInitMessageEnd, compared here against
        // initEndTypes. Once they are equal, storage cleanup always starts, while repair, init
        // reporting and deferred migration each depend on their own config switch.
        if (length == _session.getSyncState().getDomain().inboxState.initEndTypes.size()) {
            final ImLogger logger2 = _session.getLogger();
            final String s = "all inbox init end";
            logger2.info(s);
            _session.getLogger().debug("startRepair");
            _session.getSyncState().getDomain().getStorage().startCleanup();
            if (_session.getImConfig().ackConfig.repairFeature.isEnabled()) {
                final StatusCompletenessUseCase repairTask = _session.getSyncState().getDomain().getRuntime().getRepairTask();
                CoroutineLauncher6.launch(repairTask.runner.scope(), null, null, new DedupCoroutine(repairTask, null), 3);
            }
            if (_session.getImConfig().ackConfig.initReportFeature.isEnabled()) {
                _session.getSyncState().getDomain().getRuntime().getReporter().report("im_init");
            }
            final SessionScope migrations = _session.getSyncState().getScopes().getMigrations();
            // When enabled, deferred migration launches on the database dispatcher; otherwise only
            // a skip message is logged.
            if (migrations.session.getMigrationState().provider.supplier.invoke().getEnableDeferredMigration()) {
                CoroutineLauncher6.launch(migrations.session.getScope(), migrations.session.getDatabase().getDispatcher(), null, new CursorPaginationCoroutine(migrations, null), 2);
            }
            else {
                ImLogger3.log(migrations.session.getLogger(), "DeferredMigrationManager", "Deferred migration disabled, skipping", 4);
            }
        }
    }

    /**
     * Each global member observer receives the same list instance; a null or empty list notifies
     * nobody.
     */
    public void notifyListChanged(final List<ConversationMember2> list) {
        if (list != null && !list.isEmpty()) {
            final ListChangeNotifier notifier = new ListChangeNotifier(list);
            final Iterator<GlobalDbMemberObserver> iterator = _boxListeners.iterator();
            while (iterator.hasNext()) {
                notifier.invoke(iterator.next());
            }
        }
    }

    /**
     * All arguments are ignored; every non-null sync-state listener in a snapshot of the set is
     * told that the sync ended.
     */
    public void notifySyncEnd(final long n, final String s, final int n2, final boolean b, final boolean b2, final Map map) {
        final Iterator<SyncStateListener> iterator = _syncStateListeners.iterator();
        while (iterator.hasNext()) {
            final SyncStateListener next = iterator.next();
            if (next != null) {
                next.onSyncEnd();
            }
        }
    }

    /**
     * Same as notifySyncEnd but calls onSyncStart, and its arguments are likewise unused.
     */
    public void notifySyncStart(final int n, final String s, final Map map, final long n2) {
        final Iterator<SyncStateListener> iterator = _syncStateListeners.iterator();
        while (iterator.hasNext()) {
            final SyncStateListener next = iterator.next();
            if (next != null) {
                next.onSyncStart();
            }
        }
    }

    /**
     * Drops a null message or one without a conversation id; bulletinMetaInfo may be null here and
     * is passed through as is.
     */
    public void dispatchMessageInit(final int n, final BulletinMetaInfo bulletinMetaInfo, final ChatMessage4 message) {
        if (message == null || TextUtils.isEmpty((CharSequence)message.getConversationId())) {
            return;
        }
        if (bulletinMetaInfo != null) {
            bulletinMetaInfo.prepare();
        }
        this.dispatchToConversationListeners(message.getConversationId(), new InitMessageNotifier(bulletinMetaInfo, n, message));
    }

    /**
     * Routes by the given id s rather than by the messages' own ids; an empty list or id sends
     * nothing.
     */
    public void dispatchMessagesLoaded(final Conversation conversation, final String s, final List<ChatMessage4> list, final Map<String, Map<String, String>> map, final int n) {
        if (list == null || list.isEmpty() || s == null || s.isEmpty()) {
            return;
        }
        this.dispatchToConversationListeners(s, new MessageListNotifier(conversation, list, map, n));
    }

    /**
     * Uses an empty extras map and -1 as the load type.
     */
    public void loadMessagesWithDefaults(final Conversation conversation, final List<ChatMessage4> list) {
        this.dispatchMessages(conversation, list, new HashMap<String, Map<String, String>>(), -1);
    }

    /**
     * The conversation id comes from the first message alone, so callers should pass messages from
     * a single conversation. If a list mixes two conversations, every message goes to the
     * listeners of the first message's id.
     */
    public void dispatchMessages(final Conversation conversation, final List<ChatMessage4> list, final Map<String, Map<String, String>> map, final int n) {
        if (list == null || list.isEmpty()) {
            return;
        }
        final String conversationId = ListProtector.get(list, 0).getConversationId();
        this.dispatchMessagesLoaded(conversation, conversationId, list, map, n);
    }
}
