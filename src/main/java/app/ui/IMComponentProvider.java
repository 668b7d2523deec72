/*
 * Accessor contract for the IM component graph, with a clear method and one getter per
 * collaborator. These cover the send pipeline and channel, use cases for recall, read marking,
 * completeness, status messages and conversation creation, the command handler and the domain
 * context. Getter names do not always echo their return types, so rely on the declared types.
 */
package app.ui;

import com.bytedance.im.core.proto.SendMessageResponseBody;

import kotlin.Unit;

public interface IMComponentProvider {
    void clear();

    ConversationDissolver getLinkCenter();

    DomainContext getDomainContext();

    MemberInfoUpdater getMemberInfoUpdater();

    MessageFetcher2 getMonitor();

    MessageRecorder getMessageRecorder();

    SendPipeline getSendPipeline();

    SendChannel<SendMessageResponseBody> getSendChannel();

    ItemListSyncer getTaskExecutor();

    MemberAdder getMarkReadService();

    MemberRemover getDeleteService();

    MessageQueryService getInboxManager();

    BatchReadMarker getSessionAccessor();

    StatusCompletenessUseCase getCompletenessUseCase();

    RecallMsgUseCase getStoreAccessor();

    GetMessagesByUserUseCase getMessageCache();

    ConversationLeaver getReceiver();

    IMUseCaseCenter getLogger();

    /**
     * This is the only getter that takes arguments: a requested count and a four-argument callback
     * taking two integers, a boolean and a PullResultState. That is the same shape the
     * getMessagesByUser references implement.
     */
    UserMessageLoader getUserMessageLoader(int requestedCount, QuadFunction<? super Integer, ? super Integer, ? super Boolean, ? super PullResultState, Unit> callback);

    ConversationChainChecker getConversationChainChecker();

    GetMsgAroundIndexUseCase getStatusMessageChecker();

    MarkConversationReadUseCase getMarkConversationRead();

    CommandHandler getCommandHandler();

    CreateConversationUseCase getConversationCreator();

    ChangeListener4 getSyncTracker();
}
