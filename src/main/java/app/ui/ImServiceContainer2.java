/*
 * Holds one IM context and builds each IM service on its first request, then hands back the same
 * stored instance. Every getter uses double-checked locking: read the volatile field, and if it is
 * null, lock on this container, read it again, then build and store. The ImCoreModule from
 * getCoreDependencies is the root: most services are built from it alone, routing also takes the
 * conversation store, and the message center and SDK manager combine the context, core, routing
 * and chat observer. Getters call one another while holding the lock, and Java monitors are
 * reentrant, so these nested calls take the lock again without blocking.
 */
package app.ui;

import X._18oh;
import X._18oo;

/**
 * IM模块服务容器
 * 使用双重检查锁懒加载初始化各个服务组件
 */
public final class ImServiceContainer2 {
    /**
     * The IM context handed to ImCoreModule, ImMessageManager2 and the SDK manager, and used to
     * look up the message puller.
     */
    public final ImBizType3 context;

    public ImServiceContainer2(ImBizType3 context) {
        this.context = context;
    }

    /**
     * Cache fields, one per getter, each null until first built. volatile means a thread that
     * reads outside the lock sees the reference together with the fully constructed object.
     */
    public volatile ImMessageStore2 $conversationStore;
    public volatile ImMessageStore3 $conversationService;
    public volatile ImListenerDispatcher $imEventListener;
    public volatile UnreadCountManager $unreadCountService;
    public volatile ImCoreModule $imCore;
    public volatile DefaultImStartup $appStartup;
    public volatile ImMessageManager2 $messageCenter;
    public volatile ConversationModelFactory $messageSyncService;
    public volatile MessageRequestModelImpl $shareTypeRunnableBase;
    public volatile Message2 $messageRepositoryFactory;
    public volatile ChatSession3 $conversationInfo;

    public volatile PlatformServiceFactory $linkMicSdkManager2;

    public volatile ImInternalService $internalService;

    public volatile EventDispatcher9 $platformService;


    /**
     * One property reference for each of fourteen names, each built from this class, the property
     * name, its getter's JVM signature and 0.
     */
    public static final _18oo<Object>[] $$delegatedProperties = new _18oo[] {
            new _18oh(ImServiceContainer2.class, "imSDKProxy", "getImSDKProxy()Lcom/bytedance/ies/im/core/api/proxy/IMSDKContainer;", 0),
            new _18oh(ImServiceContainer2.class, "globalMsgObserver", "getGlobalMsgObserver()Lcom/bytedance/ies/im/core/api/client/calback/IMessageObserver;", 0),
            new _18oh(ImServiceContainer2.class, "messagePropertyModel", "getMessagePropertyModel()Lcom/bytedance/ies/im/core/api/client/MessagePropertyModel;", 0),
            new _18oh(ImServiceContainer2.class, "messageRequestModel", "getMessageRequestModel()Lcom/bytedance/ies/im/core/api/client/IMessageRequestModel;", 0),
            new _18oh(ImServiceContainer2.class, "unreadCountModel", "getUnreadCountModel()Lcom/bytedance/ies/im/core/api/client/UnReadCountModel;", 0),
            new _18oh(ImServiceContainer2.class, "imConversationMemberModel", "getImConversationMemberModel()Lcom/bytedance/ies/im/core/api/search/IMConversationMemberModel;", 0),
            new _18oh(ImServiceContainer2.class, "conversationPrefetchedIdModel", "getConversationPrefetchedIdModel()Lcom/bytedance/ies/im/core/api/client/IConversationPrefetchedIdModel;", 0),
            new _18oh(ImServiceContainer2.class, "imSearchOfflineTestTool", "getImSearchOfflineTestTool()Lcom/bytedance/ies/im/core/api/search/IIMSearchOfflineTestTool;", 0),
            new _18oh(ImServiceContainer2.class, "conversationListModel", "getConversationListModel()Lcom/bytedance/ies/im/core/api/client/ConversationListModel;", 0),
            new _18oh(ImServiceContainer2.class, "messageTaskQueue", "getMessageTaskQueue()Lcom/bytedance/ies/im/core/api/client/IMessageTaskQueue;", 0),
            new _18oh(ImServiceContainer2.class, "messageOperator", "getMessageOperator()Lcom/bytedance/ies/im/core/api/client/MessageOperator;", 0),
            new _18oh(ImServiceContainer2.class, "sdkManager", "getSdkManager()Lcom/bytedance/ies/im/core/api/client/ISDKManager;", 0),
            new _18oh(ImServiceContainer2.class, "internalService", "getInternalService()Lcom/bytedance/ies/im/core/api/service/IInternalService;", 0),
            new _18oh(ImServiceContainer2.class, "platformService", "getPlatformService()Lcom/bytedance/ies/im/core/api/service/IPlatformService;", 0)
    };



    public final ConversationStore2 getConversationStore() {
        // First check runs without the lock, so calls after creation cost only a volatile read.
        ImMessageStore2 manager = $conversationStore;
        if (manager == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have built and stored the
                // store while this one waited; skipping this check would create a second instance.
                manager = $conversationStore;
                if (manager == null) {
                    // Builds the core first if needed; the nested synchronized call does not block
                    // because this thread already holds the lock.
                    ConversationRepository core = getCoreDependencies();
                    manager = new ImMessageStore2(core);
                    // Stored only after the constructor returns, so unlocked readers never see a
                    // partly built store.
                    $conversationStore = manager;
                }
            }
        }
        return manager;
    }


    public final ConversationService getConversationService() {
        ImMessageStore3 service = $conversationService;
        if (service == null) {
            synchronized (this) {
                service = $conversationService;
                if (service == null) {
                    // Shares the single core instance with every other service built from it.
                    ConversationRepository core = getCoreDependencies();
                    service = new ImMessageStore3(core);
                    $conversationService = service;
                }
            }
        }
        return service;
    }


    public final ChatObserver getChatObserver() {
        ImListenerDispatcher dispatcher = $imEventListener;
        if (dispatcher == null) {
            synchronized (this) {
                dispatcher = $imEventListener;
                if (dispatcher == null) {
                    // Needs no other service, so this getter makes no nested calls.
                    dispatcher = new ImListenerDispatcher();
                    $imEventListener = dispatcher;
                }
            }
        }
        return dispatcher;
    }


    public final UnreadCountService getUnreadCountService() {
        UnreadCountManager manager = $unreadCountService;
        if (manager == null) {
            synchronized (this) {
                manager = $unreadCountService;
                if (manager == null) {
                    ConversationRepository core = getCoreDependencies();
                    // Built from the same core as the store and service.
                    manager = new UnreadCountManager(core);
                    $unreadCountService = manager;
                }
            }
        }
        return manager;
    }


    public final ConversationRepository getCoreDependencies() {
        ImCoreModule core = $imCore;
        if (core == null) {
            synchronized (this){
                core = $imCore;
                if(core== null){
                    ImBizType3 imBizType3 = this.context;
                    // ImCoreModule takes only the context, so this getter calls no other getter
                    // and ends every chain of nested calls.
                    core = new ImCoreModule(imBizType3);
                    $imCore = core;
                }
            }
        }
        return core;
    }


    public final ImStartupTask getStartupTask() {
        DefaultImStartup startup = $appStartup;
        if (startup == null){
            synchronized (this){
                startup = $appStartup;
                if (startup== null) {
                    // Constructing DefaultImStartup creates a coroutine scope on the main
                    // dispatcher, so that happens on the first call here and not when the
                    // container is made.
                    startup = new DefaultImStartup();
                    $appStartup = startup;
                }
            }
        }
        return startup;
    }


    public final ImMessageRepository getMessageCenter(){
        ImMessageManager2 messageCenter = $messageCenter;
        if (messageCenter == null){
            synchronized (this){
                messageCenter = $messageCenter;
                if (messageCenter== null){
                    ImBizType3 imBizType3 = this.context;
                    // Each getter returns the cached instance, so the manager gets the same core,
                    // store, routing and observer as every other service; routing itself reuses
                    // the store fetched on the line before.
                    ConversationRepository core = this.getCoreDependencies();
                    ConversationStore2 conversationStore = this.getConversationStore();
                    ConversationInfo2 messageRouting = this.getMessageRouting();
                    ChatObserver chatObserver = this.getChatObserver();
                    messageCenter= new ImMessageManager2(imBizType3, core, conversationStore, messageRouting, chatObserver);
                    $messageCenter = messageCenter;
                }
            }
        }
        return messageCenter;
    }


    public final ConversationModel getConversationModel() {
        ConversationModelFactory model = $messageSyncService;
        if (model == null) {
            synchronized (this) {
                model = $messageSyncService;
                if (model == null) {
                    ConversationRepository core = getCoreDependencies();
                    // Same lazy pattern; the model only needs the core.
                    model = new ConversationModelFactory(core);
                    $messageSyncService = model;
                }
            }
        }
        return model;
    }


    public final MessageRequestRepository getMessageTaskScheduler() {
        MessageRequestModelImpl scheduler = $shareTypeRunnableBase;
        if (scheduler == null) {
            synchronized (this) {
                scheduler = $shareTypeRunnableBase;
                if (scheduler == null) {
                    ConversationRepository core = getCoreDependencies();
                    // The field holds a MessageRequestModelImpl and is returned as
                    // MessageRequestRepository.
                    scheduler = new MessageRequestModelImpl(core);
                    $shareTypeRunnableBase = scheduler;
                }
            }
        }
        return scheduler;
    }


    public final ConversationInfo2 getMessageRouting() {
        Message2 routing = $messageRepositoryFactory;
        if (routing == null) {
            synchronized (this) {
                routing = $messageRepositoryFactory;
                if (routing == null) {
                    ConversationRepository core = getCoreDependencies();
                    ConversationStore2 store = getConversationStore();
                    // Routing depends on both the core and the conversation store;
                    // ConversationClickHelper calls this getter to dispatch clicks.
                    routing = new Message2(core, store);
                    $messageRepositoryFactory = routing;
                }
            }
        }
        return routing;
    }


    public final ChatSession3 getSdkManager2() {
        ChatSession3 session = $conversationInfo;
        if (session == null) {
            synchronized (this) {
                session = $conversationInfo;
                if (session== null) {
                    ImBizType3 imBizType3 = this.context;
                    ConversationRepository core = getCoreDependencies();
                    ConversationInfo2 routing = getMessageRouting();
                    ChatObserver eventListener = getChatObserver();
                    // The singleton is cast to MessagePuller; if the cast fails, the
                    // ClassCastException leaves the lock and the field stays null, so the next
                    // call tries again.
                    MessagePuller messagePuller = (MessagePuller) AdServiceSingletons.provideCacheSingleton(context);
                    // An integer setting, read by its key, chooses the implementation: above zero
                    // builds MainSafeSDKManager, zero or below builds SDKManager. The choice is
                    // made once, at first creation, and a later change to the setting does not
                    // replace the cached session.
                    if(SettingsManager2.getPrimaryProvider().getIntConfig(31744,0,2,"imsdk_fix_sdk_manager_thread_lock",true)>0){
                        session = new MainSafeSDKManager(imBizType3, core, routing, eventListener, messagePuller);
                    }else {
                        session = new SDKManager(imBizType3, core, routing, eventListener, messagePuller);
                    }
                    $conversationInfo = session;
                }
            }
        }
        return session;
    }

    public final ShareTypeBase getPlatformService2() {
        PlatformServiceFactory service = $linkMicSdkManager2;
        if (service == null) {
            synchronized (this) {
                service = $linkMicSdkManager2;
                if (service == null) {
                    ConversationRepository core = getCoreDependencies();
                    // The field holds a PlatformServiceFactory built from the core and is returned
                    // as ShareTypeBase.
                    service = new PlatformServiceFactory(core);
                    $linkMicSdkManager2 = service;
                }
            }
        }
        return service;
    }




}
