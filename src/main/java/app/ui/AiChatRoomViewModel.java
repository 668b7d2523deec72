/*
 * View model for the AI chat room. It resolves a chat session from its dependency container and
 * lazily builds draft, message and input controllers plus a state holder. It also saves or deletes
 * the user's draft on the IO dispatcher. Each controller gets the GroupChatActions looked up for
 * the session's conversation id, and each is created under double-checked locking on the instance
 * monitor. The class serves as its own AiChatDraftService, returning itself as chatApi and as the
 * api component.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AiChatRoomViewModel extends BaseComponent2 implements AiChatDraftService, DiContainerOwner {
    public final DiContainer diContainer;
    public final AiChatDraftService chatApi;
    /**
     * The session is read through this delegate's getValue with propertyDelegates[0].
     */
    public final PropertyDelegate chatSessionDelegate;
    /**
     * volatile so the double-checked creation below publishes a fully built object to threads that
     * skip the lock.
     */
    public volatile ChatDraftController draftController;
    public volatile ChatMessageController messageController;
    public volatile ChatInputController2 inputController;
    public volatile ChatStateHolder stateHolder;
    /**
     * All four state fields point at the same EmptyState17 singleton.
     */
    public final EmptyState17 initialValue;
    public final EmptyState17 draftState;
    public final EmptyState17 messageState;
    public final EmptyState17 inputState;
    /**
     * Property handles for delegated members; only index 0, chatSession, is read here.
     */
    public static final KProperty<Object>[] propertyDelegates;

    public AiChatRoomViewModel(DiContainer container) {
        this.diContainer = container;
        this.chatApi = this;
        this.chatSessionDelegate = DiProvider.provide(this.getDiContainer(), ChatSession5.class, null);
        this.initialValue = EmptyState17.INSTANCE;
        this.draftState = this.initialValue;
        this.messageState = this.draftState;
        this.inputState = this.messageState;
    }

    /**
     * Goes through the delegate on each call rather than caching the session in a field.
     */
    private final ChatSession5 getChatSession() {
        return (ChatSession5) this.chatSessionDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Looks up actions for the current session's conversation id on each call; each controller
     * keeps the result it got at creation.
     */
    public final GroupChatActions getDraftRepository() {
        return ImSettingsHelper.groupChatActionsFor(this.getChatSession().conversationId);
    }

    /**
     * Double-checked lazy init: the unlocked read serves the common case, and the second read
     * inside synchronized stops two threads from both creating a holder.
     */
    public final ChatStateHolder getStateHolder() {
        ChatStateHolder holder = this.stateHolder;
        if (holder == null) {
            synchronized (this) {
                holder = this.stateHolder;
                if (holder == null) {
                    return this.stateHolder = new ChatStateHolder();
                }
            }
        }

        return holder;
    }

    /**
     * Same pattern; the repository lookup happens inside the lock, so only the thread that builds
     * the controller performs it.
     */
    public final ChatDraftController getDraftController() {
        ChatDraftController controller = this.draftController;
        if (controller == null) {
            synchronized (this) {
                controller = this.draftController;
                if (controller == null) {
                    GroupChatActions repository = this.getDraftRepository();
                    return this.draftController = new ChatDraftController(repository);
                }
            }
        }

        return controller;
    }

    /**
     * Same lazy pattern, each controller making its own GroupChatActions lookup.
     */
    public final ChatMessageController getMessageController() {
        ChatMessageController controller = this.messageController;
        if (controller == null) {
            synchronized (this) {
                controller = this.messageController;
                if (controller == null) {
                    GroupChatActions repository = this.getDraftRepository();
                    return this.messageController = new ChatMessageController(repository);
                }
            }
        }

        return controller;
    }

    public final ChatInputController2 getInputController() {
        ChatInputController2 controller = this.inputController;
        if (controller == null) {
            synchronized (this) {
                controller = this.inputController;
                if (controller == null) {
                    GroupChatActions repository = this.getDraftRepository();
                    return this.inputController = new ChatInputController2(repository);
                }
            }
        }

        return controller;
    }

    @Override
    public Object fetchDraftState(Continuation<? super AiChatDraft> completion) {
        return CoroutineLauncher6.withContext(completion, VCoreExecutors.ioDispatcher, new FetchDraftTask(this, null));
    }

    @Override
    public void updateDraftMedia(List<TaskItem3> localImages, String textDraft, String cachedVideoUrl) {
        // A draft counts as empty when there are no images and the text and the video URL are each
        // null or zero-length. For example, no images, text "" and video null deletes, while no
        // images, text null and video "v" saves.
        if (localImages.isEmpty() && (textDraft == null || textDraft.length() == 0) && (cachedVideoUrl == null || cachedVideoUrl.length() == 0)) {
            // nothing left to keep: drop the stored draft
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this), VCoreExecutors.ioDispatcher, null, new DeleteDraftTask(this, null), 2);
        } else {
            // Null text is stored as an empty string; the video URL is passed on as is, even when
            // null or empty.
            if (textDraft == null) {
                textDraft = "";
            }

            // Presized to the list size, since collectionSizeOrDefault falls back to 10 only for
            // non-collections; image order is kept.
            ArrayList<String> imageUris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localImages, 10));
            for (TaskItem3 image : localImages) {
                imageUris.add(image.uri);
            }

            AiChatDraftContent draft = new AiChatDraftContent(textDraft, imageUris, cachedVideoUrl);
            // Launched in this component's lifecycle scope on the IO dispatcher, so the caller
            // returns before the save finishes.
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this), VCoreExecutors.ioDispatcher, null, new SaveDraftTask(draft, this, null), 2);
        }
    }

    public AiChatDraftService getChatApi() {
        return this.chatApi;
    }

    /**
     * Like getChatApi, this returns this, because the view model implements AiChatDraftService
     * itself.
     */
    @Override
    public ComponentMarker getApiComponent() {
        return this.chatApi;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    static {
        // The order is fixed; getChatSession relies on chatSession being first.
        KProperty[] delegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(AiChatRoomViewModel.class, "chatSession", "getChatSession()Lcom/ss/android/ugc/tools/chat/room/model/ChatSession;", 0)), (KProperty)Reflection.property1(new PropertyReference1Impl(AiChatRoomViewModel.class, "saveDraftUseCase", "getSaveDraftUseCase()Lcom/ss/android/ugc/aweme/im/input/draft/SaveDraftUseCase;", 0)), (KProperty)Reflection.property1(new PropertyReference1Impl(AiChatRoomViewModel.class, "getDraftUseCase", "getGetDraftUseCase()Lcom/ss/android/ugc/aweme/im/input/draft/GetDraftUseCase;", 0)), (KProperty)Reflection.property1(new PropertyReference1Impl(AiChatRoomViewModel.class, "deleteDraftUseCase", "getDeleteDraftUseCase()Lcom/ss/android/ugc/aweme/im/input/draft/DeleteDraftUseCase;", 0)), (KProperty)Reflection.property1(new PropertyReference1Impl(AiChatRoomViewModel.class, "draftMapper", "getDraftMapper()Lcom/ss/android/ugc/tools/chat/input/model/AiChatDraftMapper;", 0))};
        propertyDelegates = delegates;
    }
}
