/*
 * Coroutine body that filters a queried conversation batch down to archived conversations, wraps
 * each one with the page's business id, logs the counts, and hands the wrapped list to the
 * callbacks stored for that page in the data source's conversation cache. The constructor captures
 * the data source, data and page; create copies those into a fresh instance bound to a new
 * continuation, and invoke runs create and then invokeSuspend directly. Nothing in the body
 * suspends, so it runs to completion in one call and returns Unit.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.datasource.conversation.ChatListConversationDataSource$getPageListObserver$1$onQueryConversationWithCategory$1", f = "ChatListConversationDataSource.kt", l = {}, m = "invokeSuspend")
public final class ArchiveEntranceQuery extends SuspendLambda implements Function2 {
    public final ChatListConversationDataSource this$0;
    public final ChatListData data;
    public final ChatListPage page;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ChatListConversationDataSource@6f28.getPageListObserver$1$onQueryConversationWithCategory$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value is a failure result, so a failed start never reaches the
        // filtering below.
        ResultUtils.throwOnFailure(obj);
        ChatListConversationDataSource chatListConversationDataSource = this.this$0;
        ChatListData list = this.data;
        ChatListPage listPage = this.page;

        ArrayList arrayList = new ArrayList<>();
        // Conversations that are not archived are skipped; for example, 5 queried with 2 archived
        // gives at most 2 wrappers.
        for (Conversation conversation : list.conversations) {
            if (ConversationVisibility.isArchiveConversation(conversation)) {
                ChatListDataWrapper wrapper = ChatListConversationDataSource.wrapConversation(conversation, listPage.key.bizId);
                // wrapConversation may return null, and such entries are dropped, so the wrapper
                // count can be lower than the archived count.
                if (wrapper != null) {
                    arrayList.add(wrapper);
                }
            }
        }
        // The counts message goes through StringBuilderUtils.log, while logInfo logs only the tag
        // with its prefix.
        String str = chatListConversationDataSource.TAG;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("solve all archive conversations queried for the archive entrance in personal inbox, query size: ");
        builder.append(list.conversations.size());
        builder.append(", rawWrapper size: ");
        builder.append(arrayList.size());
        StringBuilderUtils.log(builder);
        ChatListRevampLog.logInfo(str);
        // The cache entry for the page is a copy-on-write list, so iterating it tolerates
        // callbacks added or removed meanwhile; a null entry means nothing is notified.
        CopyOnWriteArrayList<ConversationUpdateCallback> DUMMY = (CopyOnWriteArrayList) chatListConversationDataSource.getConversationCache().get(listPage);
        if (DUMMY != null) {
            for (ConversationUpdateCallback c : DUMMY) {
                // The same wrapper list fills both list arguments, with null and two false flags,
                // tagged with the data source TAG plus a fixed suffix.
                c.notifyConversationsLoaded(listPage.key, arrayList, arrayList, null, false, false, AppCoroutineScope.buildTag(chatListConversationDataSource.TAG, "query_all_archive_for_entrance_info"));
            }
        }

        Unit unit = Unit.INSTANCE;

        TraceSection.end("ChatListConversationDataSource@6f28.getPageListObserver$1$onQueryConversationWithCategory$1");
        return unit;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance for this continuation and runs its body immediately with Unit as
        // the resume value.
        return ((ContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The scope argument is ignored; only the captured fields and the completion carry over.
        return (Continuation<Unit>) (Continuation) new ArchiveEntranceQuery(this.this$0, this.data, this.page, (Continuation) completion);
    }

    public ArchiveEntranceQuery(ChatListConversationDataSource chatListConversationDataSource, ChatListData chatListData, ChatListPage listPage, Continuation<? super ArchiveEntranceQuery> continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation);
        this.this$0 = chatListConversationDataSource;
        this.data = chatListData;
        this.page = listPage;
    }
}
