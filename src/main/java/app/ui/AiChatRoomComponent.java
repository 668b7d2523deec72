/*
 * Chat room component that wires its input and message features from a DI container and ties two
 * long-lived subscriptions to its lifecycle. The constructor resolves the session state and the
 * property delegates, then creates a disposable bag and a coroutine scope. onCreate subscribes to
 * input actions on the main thread and launches collection of the AiChatManager state flow.
 * onDestroy disposes the subscription and cancels the scope. appendImageInputLog adds a JSON image
 * log to a request's extra map when a flag allows it.
 */
package app.ui;

import Y.DispatchingConsumer6;

import com.ss.android.ugc.tools.chat.message.api.AiChatMessageFeatureApi;

import java.util.Map;

/**
 * AI聊天室组件
 */
public final class AiChatRoomComponent extends BaseComponent2 implements AiChatRoomApi, DiContainerOwner {

    public final DiContainer diContainer;
    /**
     * Holds the two property references that getInputComponent2 and getSendMessageComponent2 pass
     * to their delegates: index 0 for input and index 1 for send message.
     */
    public static final KProperty<Object>[] PROPERTIES; static { KProperty[] properties = new KProperty[2]; PropertyReference inputProperty = new PropertyReference(AiChatRoomComponent.class, "inputComponent", "getInputComponent()Lcom/ss/android/ugc/tools/chat/input/api/AiChatInputFeatureApi;", 0); ReflectionFactoryHolder.factory.getClass(); properties[0] = inputProperty; properties[1] = new PropertyReference(AiChatRoomComponent.class, "sendMessageComponent", "getSendMessageComponent()Lcom/ss/android/ugc/tools/chat/message/api/AiChatMessageFeatureApi;", 0); PROPERTIES = properties; }
    
    public final ChatSession5 state;
    public final PropertyDelegate inputComponent;
    public final PropertyDelegate sendMessageComponent;
    public final DisposableBag disposables;
    public final CoroutineContextHolder scope;

    public static final AiChatNoOpHolder NO_OP = new AiChatNoOpHolder();

    public AiChatRoomComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.state = getDiContainer().resolve(ChatSession5.class, null);
        this.inputComponent = DiProvider.inject(getDiContainer(), InputApi.class, null);
        this.sendMessageComponent = DiProvider.inject(getDiContainer(), AiChatMessageFeatureApi.class, null);
        this.disposables = new DisposableBag();
        // The scope combines the shared dispatcher with a new job, so cancelling it in onDestroy
        // stops the flow launched in startStateCollection.
        this.scope = CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher.plus(JobFactory.create()));
    }

    public AiChatRoomApi asComponent() { return this; }
    @Override
    public ComponentMarker getApiComponent() { asComponent(); return AiChatRoomComponent.this; }

    @Override
    public DiContainer getDiContainer() { return diContainer; }

    @Override
    public void onCreate() {
        super.onCreate();
        subscribeInputEvents();
        startStateCollection();
    }
    

    /**
     * 订阅输入事件
     */
    private void subscribeInputEvents() {
        Disposable disposable = getInputComponent2().getActionFlow()
                .observeOn(MainScheduler.mainThread())
                .subscribe(new DispatchingConsumer6(this, 33));
        disposables.add(disposable);
    }

    /**
     * 启动状态收集
     */
    private void startStateCollection() {
        MutableState stateFlow = AiChatManager.getInstance().getStateFlow();
        ShowLegalDisclaimerAction action = new ShowLegalDisclaimerAction(this, null);
        // The flow built from the state flow and the disclaimer action is launched in scope and
        // lives until onDestroy cancels that scope.
        FlowUtils.launchIn(new MappedFlow6(action, stateFlow), scope);
    }

    /**
     * 添加图片上传日志到额外参数
     *
     * @param extra     额外参数Map
     * @param imageInfo 图片信息Map
     */
    public final void appendImageInputLog(Map<String, String> extra, Map<String, Integer> imageInfo) {
        // Returns without change when the upload-log flag is off, imageInfo is null, Gson yields
        // null or serialization throws; only a successful JSON string is put under
        // image_input_log, replacing any earlier value.
        if (!CreationAiChatUploadLogFlag.isEnabled()) {
            return;
        }
        if (imageInfo == null) {
            return;
        }
        String imageInputLogJson;
        try {
            GsonHelper2.INSTANCE.getClass();
            imageInputLogJson = GsonHelper2.getGson().toJson(imageInfo);
            if (imageInputLogJson == null) {
                return;
            }
        } catch (Exception ignored) {
            return;
        }
        extra.put("image_input_log", imageInputLogJson);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        CoroutineScopeFactory2.cancel(scope, null);
    }

    public final InputApi getInputComponent2() { return (InputApi) inputComponent.getValue(this, PROPERTIES[0]); }
    public final AiChatMessageFeatureApi getSendMessageComponent2() { return (AiChatMessageFeatureApi) sendMessageComponent.getValue(this, PROPERTIES[1]); }

}
