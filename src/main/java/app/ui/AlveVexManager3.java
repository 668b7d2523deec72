/*
 * Connects the push handler interface to one session at a time. start creates the session and
 * registers the initial services, and release tears it down. In between, incoming message lists
 * are filtered, tagged with a PushContext taken from an integer source code, and handed to
 * AlveVexManager2.enqueue. State queries answer false and enqueue calls do nothing while no
 * session exists. Service registration goes through the AlveVexServiceProxy singleton, keyed by
 * integer type ids, and each registration is skipped when a service for its type is already
 * present.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.aweme.im.push.impl.alvevex.serviceimpl.IMAlveVexServiceImpl$injectLifecycleObserverToSwitchMode$1;
import com.ss.android.ugc.aweme.im.streak.api.IStreakService;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AlveVexManager3 implements IMPushHandler {
    /**
     * This is null before start and after release; every method that needs it checks for null
     * first.
     */
    public AlveVexManager2 session;

    @Override // app.ui.IMPushHandler
    public final void addLifecycleObserver(String str, Lifecycle lifecycle) {
        lifecycle.addObserver(new IMAlveVexServiceImpl$injectLifecycleObserverToSwitchMode$1(this, str));
    }

    @Override // app.ui.IMPushHandler
    public final boolean isActivityVisible() {
        AlveVexManager2 alveVexManager2 = this.session;
        if (alveVexManager2 == null) {
            return false;
        }
        return alveVexManager2.getSessionState().activityVisible;
    }

    @Override // app.ui.IMPushHandler
    public final void enqueueNewMessages(int i, List message) {
        AlveVexManager2 alveVexManager2 = this.session;
        if (alveVexManager2 == null) {
            return;
        }
        PushEventTracker.trackStep(alveVexManager2.tracker, "try_enqueue_new_msg", ActivityStack2.isInBackground());
        ArrayList arrayList = new ArrayList();
        for (Object obj : message) {
            ChatMessage4 chatMessage4 = (ChatMessage4) obj;
            if (!LiveShareInviteChecker.isLiveShareInvite(chatMessage4) || LiveShareInviteChecker.isLiveShareInviteAllowed(chatMessage4)) {
                arrayList.add(obj);
            }
        }
        // Maps the source code to a context: 0 gives WEB_SOCKET_MSG, 3 gives MIX_LINK, 9 gives
        // REVIEW_MSG_RECEIVED_IN_BACKGROUND, 10 gives RESHOW_UNREAD_CONVERSATION, and any other
        // value, such as 5, gives UNKNOWN. enqueueUpdatedMessages repeats this mapping, so change
        // both together.
        PushContext pushContext = i != 0 ? i != 3 ? i != 9 ? i != 10 ? PushContext.UNKNOWN : PushContext.RESHOW_UNREAD_CONVERSATION : PushContext.REVIEW_MSG_RECEIVED_IN_BACKGROUND : PushContext.MIX_LINK : PushContext.WEB_SOCKET_MSG;
        alveVexManager2.enqueue(arrayList, pushContext);
    }

    @Override // app.ui.IMPushHandler
    public final void enqueueUpdatedMessages(int i, List message) {
        AlveVexManager2 alveVexManager22 = this.session;
        if (alveVexManager22 == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : message) {
            ChatMessage4 chatMessage4 = (ChatMessage4) obj;
            IStreakService.Companion.getClass();
            if (!StreakServiceHolder.getStreakService().isStreakMessage(chatMessage4) && !LiveShareInviteChecker.isLiveShareInviteAllowed(chatMessage4)) {
                continue;
            }
            arrayList.add(obj);
        }
        PushEventTracker.trackStep(alveVexManager22.tracker, "try_enqueue_update_msg", ActivityStack2.isInBackground());
        PushContext pushContext = i != 0 ? i != 3 ? i != 9 ? i != 10 ? PushContext.UNKNOWN : PushContext.RESHOW_UNREAD_CONVERSATION : PushContext.REVIEW_MSG_RECEIVED_IN_BACKGROUND : PushContext.MIX_LINK : PushContext.WEB_SOCKET_MSG;
        alveVexManager22.enqueue(arrayList, pushContext);
    }

    @Override // app.ui.IMPushHandler
    public final boolean isHiddenConversation(Conversation3 conversation) {
        return ChatListVisibility.isHiddenConversation(conversation);
    }

    @Override // app.ui.IMPushHandler
    public final void onPushEvent(int typeId, String source, String sessionId, boolean dispatchToBusiness) {
        AlveVexManager2 session;
        PushFlagRegistry.INSTANCE.record(typeId, source, sessionId);
        if (dispatchToBusiness && (session = this.session) != null) {
            session.getSessionState().getClass();
            AlveVexServiceProxy alveVexServiceProxy = AlveVexServiceProxy.INSTANCE;
            if (alveVexServiceProxy.hasDelegate()) {
                alveVexServiceProxy.dispatch("DM push business call");
            }
        }
    }

    @Override // app.ui.IMPushHandler
    public final void initPushSwitch() {
        StreakReminderPushHandler streakReminderPushHandler = StreakReminderPushHandler.INSTANCE;
        streakReminderPushHandler.getClass();
        AlveVexServiceProxy alveVexServiceProxy = AlveVexServiceProxy.INSTANCE;
        if (alveVexServiceProxy.findService(1009) == null) {
            alveVexServiceProxy.register(streakReminderPushHandler);
            alveVexServiceProxy.registerTrigger(streakReminderPushHandler, StreakReminderPushHandler.TRIGGER_CONFIG);
        }
    }

    @Override // app.ui.IMPushHandler
    public final boolean isSyncPaused() {
        AlveVexManager2 alveVexManager2 = this.session;
        if (alveVexManager2 == null) {
            return false;
        }
        return alveVexManager2.getSessionState().syncPaused;
    }

    @Override // app.ui.IMPushHandler
    public final boolean isBackgroundMode() {
        return AlveVexServiceProxy.INSTANCE.hasDelegate();
    }

    @Override // app.ui.IMPushHandler
    public final void checkPendingSync() {
        AlveVexManager2 alveVexManager2 = this.session;
        if (alveVexManager2 == null) {
            return;
        }
        if (alveVexManager2.timestamps.lastPushTime == -1L) {
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), null, null, new PendingSyncContinuation(alveVexManager2, null), 3);
        }
    }

    @Override // app.ui.IMPushHandler
    public final void start() {
        CurrentUserHelperKt.refresh();
        AlveVexManager2 session = new AlveVexManager2();
        this.session = session;
        if (MainThreadPoster5.isLoginPending()) {
            ExecutorHolder11.getExecutor().execute(new ImLoginTask(this));
        } else {
            registerInitialServices();
        }
    }

    @Override // app.ui.IMPushHandler
    public final void release() {
        AlveVexManager2 session = this.session;
        if (session != null) {
            session.host.stopSession(session);
            CompensationOwner pushState = session.host.getPushState();
            if (pushState != null) {
                ZeroUnreadConversationListener zeroUnreadConversationListener = pushState.conversationListener;
                if (zeroUnreadConversationListener != null) {
                    ConversationStore2.Companion.getClass();
                    ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).removeListener(zeroUnreadConversationListener);
                }
                PushConversationHandle pushConversationHandle = pushState.conversationHandle;
                if (pushConversationHandle != null) {
                    ConversationStore2.Companion.getClass();
                    ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).removeConversationRecord(pushConversationHandle);
                }
                NoticeEventListener noticeEventListener = pushState.noticeListener;
                if (noticeEventListener != null) {
                    ContactRepository.get().removeListener(noticeEventListener);
                }
                // Cancelled only after the listeners are removed, so no listener can fire into a
                // scope that is already cancelled.
                CoroutineScopeFactory2.cancel(pushState.scope, null);
            }
            session.disposable.dispose();
        }
        this.session = null;
        AlveVexServiceProxy.INSTANCE.unregister(((ChatListStore) ServiceManager.get().getService(ILightInteractionPlatformService.class)).observeState());
    }

    @Override // app.ui.IMPushHandler
    public final void sendDmPush(ChatMessage4 chatMessage4, PropertyBatch propertyBatch) {
        AlveVexManager2 alveVexManager2 = this.session;
        if (alveVexManager2 != null && chatMessage4 != null && (!LiveShareInviteChecker.isLiveShareInvite(chatMessage4) || LiveShareInviteChecker.isLiveShareInviteAllowed(chatMessage4))) {
            ConversationStoreFactory factory = ConversationStore2.Companion;
            ImBizType imBizType = ImBizType.TIKTOK_SOCIAL_IM;
            factory.getClass();
            ConversationStoreFactory.getStore(imBizType).queryByTagAndFlag(chatMessage4.getConversationId(), new ModifyPropertyCallback(propertyBatch, chatMessage4, alveVexManager2, 5));
        }
    }

    @Override // app.ui.IMPushHandler
    public final ChatMessage4 extractDmMessage(AlveVexMessage alveVexMessage) {
        Map<String, Object> extrasMap = alveVexMessage.getExtrasMap();
        ChatMessage4 message = null;
        Object obj = extrasMap != null ? extrasMap.get("dm") : null;
        if (obj instanceof ConversationItem) {
            ConversationItem conversationItem = (ConversationItem) obj;
            if (conversationItem != null) {
                message = conversationItem.message;
            }
        }
        return message;
    }

    /**
     * Static, so ImLoginTask can call it without session state. It registers the platform state
     * handler, resets the share manager, then registers PushRouteTask if no service exists yet for
     * type 2466.
     */
    public static void registerInitialServices() {
        AlveVexHandler4 observeState = ((ChatListStore) ServiceManager.get().getService(ILightInteractionPlatformService.class)).observeState();
        int[] types = observeState.getTypes();
        int length = types.length;
        int i = 0;
        // Register only when none of the handled types has a service yet
        while (true) {
            // Reached only after every type has been checked. For example, types [4, 7] with a
            // service already present for 7 break at i = 1 without registering, while an empty
            // types array registers at once.
            if (i >= length) {
                AlveVexServiceProxy.INSTANCE.register(observeState);
                break;
            } else if (AlveVexServiceProxy.INSTANCE.findService(types[i]) != null) {
                break;
            } else {
                i++;
            }
        }
        IMAlveVexApi.INSTANCE.getClass();
        ShareManagerHolder.getManager().reset();
        PushRouteTask pushRouteTask = PushRouteTask.INSTANCE;
        pushRouteTask.getClass();
        AlveVexServiceProxy alveVexServiceProxy = AlveVexServiceProxy.INSTANCE;
        if (alveVexServiceProxy.findService(2466) == null) {
            alveVexServiceProxy.register(pushRouteTask);
        }
    }
}
