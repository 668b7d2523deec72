/*
 * Runs as a coroutine body after a categorized conversation query for one page. It first finds or
 * creates the loading state for that page. If loading was stopped, it discards the query result.
 * Otherwise it sorts the conversations into a display list and a raw list, adds the invalid ones
 * to the page's stored count, and notifies every callback registered for the page. invoke builds a
 * fresh copy through create and runs it at once; nothing in the body suspends.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.datasource.conversation.ChatListConversationDataSource$getPageListObserver$1$onQueryConversationWithCategory$2",
   f = "ChatListConversationDataSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ConversationCategoryQueryJob extends SuspendLambda implements Function2 {
   // These captured arguments are copied into each new instance by create, so every run sees the
   // same data source, query data, page and listener.
   public final ChatListConversationDataSource filterTarget;
   public final ChatListData data;
   public final ChatListPage page;
   public final PreloadListener4 listener;

   public ConversationCategoryQueryJob(ChatListConversationDataSource filterTarget, ChatListData data, ChatListPage page, PreloadListener4 listener, Continuation<? super ConversationCategoryQueryJob> completion) {
      // The arity of 2 matches Function2's scope and completion arguments.
      super(2, (Continuation) completion);
      this.filterTarget = filterTarget;
      this.data = data;
      this.page = page;
      this.listener = listener;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ChatListConversationDataSource@6f28.getPageListObserver$1$onQueryConversationWithCategory$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resumption result is rethrown here, before any loading state is read or changed.
      ResultUtils.throwOnFailure(result);
      ChatListConversationDataSource dataSource = this.filterTarget;
      ChatListData queryData = this.data;
      ChatListPage chatPage = this.page;
      PreloadListener4 resultListener = this.listener;
      ConcurrentHashMap states = dataSource.getLoadingStates();
      Object state = states.get(chatPage);
      // putIfAbsent settles a race between jobs for the same page: if another thread stored a
      // state first, that state is adopted. All jobs for a page therefore share one PreloadState6.
      if (state == null) {
         state = new PreloadState6();
         Object existing = states.putIfAbsent(chatPage, state);
         if (existing != null) {
            state = existing;
         }
      }

      PreloadState6 loadingState = (PreloadState6) state;
      // When the loading optimisation is on and loading was stopped for the page, the query data
      // is not applied. The pending result moves to lastResult, pending is cleared, and no
      // callback is notified.
      if (ChatListLoadingOpt.isEnabledForLoading() && loadingState.stopLoadingFlag) {
         StringBuilderUtils.build(StringBuilderUtils.newBuilder()
               .append("solveNormalResult return because of stopLoadingFlag == true, page=")
               .append(chatPage.pageKey).append(", loadingParam: ").append(loadingState.pendingResult));
         ChatListRevampLog.initConfig();
         loadingState.lastResult = loadingState.pendingResult;
         loadingState.pendingResult = null;
      } else {
         // The incoming data is applied now, so the pending result is cleared.
         loadingState.pendingResult = null;
         // wrappers holds only items that match the page filter, and validConversations runs
         // parallel to it. rawWrappers also holds visible items that fall outside the filter.
         ArrayList wrappers = new ArrayList<>();
         ArrayList rawWrappers = new ArrayList<>();
         ArrayList<Conversation> validConversations = new ArrayList<>();
         int invalidCount = 0;
         // Example with five conversations: one invalid, one invisible, one outside the filter and
         // two matching, all wrappers non-null. This gives invalidCount 1, rawWrappers 3 and
         // wrappers 2. Invisible conversations are neither counted nor wrapped.
         for (Conversation conversation : queryData.conversations) {
            if (!ConversationVisibility.isValidConversation(conversation)) {
               invalidCount++;
               continue;
            }
            if (ConversationVisibility.isVisibleConversation(conversation)) {
               Set defaultOptions = ConversationFilterArgsIdentifier.FILTER_OPTIONS_DEFAULT;
               ConversationDataSourceKey dataSourceKey = chatPage.dataSourceKey;
               // Conversations outside the current filter only count towards the raw list
               if (!ConversationFilterMatcher.matchesAnyOption(conversation, dataSourceKey.tabType, dataSourceKey.filterOptions)) {
                  // A null wrapper drops the conversation from both lists.
                  ChatListDataWrapper filteredWrapper = ChatListConversationDataSource.createWrapper(conversation, chatPage.pageKey.bizId);
                  if (filteredWrapper != null) {
                     rawWrappers.add(filteredWrapper);
                  }
                  continue;
               }
               ChatListDataWrapper wrapper = ChatListConversationDataSource.createWrapper(conversation, chatPage.pageKey.bizId);
               if (wrapper != null) {
                  rawWrappers.add(wrapper);
                  wrappers.add(wrapper);
                  validConversations.add(conversation);
               }
            }
         }

         ((ConversationListCallback) resultListener).setConversations(validConversations);
         // Reads the invalid count already stored for this page. It falls back to 0 when the
         // manager, its count map or the page entry is missing.
         BaseChatListManager manager = ChatListUpdaters.getManager();
         Map counts;
         Integer storedCount;
         int previousCount;
         if (manager != null && (counts = (Map) manager.pageCounts.getValue()) != null
               && (storedCount = (Integer) counts.get(chatPage.pageKey)) != null) {
            previousCount = storedCount;
         } else {
            previousCount = 0;
         }

         // The manager is fetched again and the sum is written back, so invalid counts build up
         // for a page: a stored 3 plus 2 new gives 5. Nothing is written if the manager or its map
         // is null.
         BaseChatListManager updatedManager = ChatListUpdaters.getManager();
         if (updatedManager != null) {
            Map updatedCounts = (Map) updatedManager.pageCounts.getValue();
            if (updatedCounts != null) {
               updatedCounts.put(chatPage.pageKey, previousCount + invalidCount);
            }
         }

         String tag = dataSource.tag;
         StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("after solveNormalResult size=").append(wrappers.size())
               .append(", rawSize=").append(rawWrappers.size()).append(", invalidCount=").append(invalidCount)
               .append(", nextCursor=").append(queryData.nextCursor).append(", hasMore=").append(queryData.hasMore)
               .append(", query=").append(queryData.query).append(", page=").append(chatPage.pageKey));
         ChatListRevampLog.logNormalResult(tag);
         // Every callback listed for this page in the conversation cache receives both wrapper
         // lists. It also gets a query result built from hasMore and nextCursor, and a new scope
         // named from the tag. With no list for the page, nobody is notified.
         CopyOnWriteArrayList<ConversationUpdateCallback> callbacks = (CopyOnWriteArrayList) dataSource.getConversationCache().get(chatPage);
         if (callbacks != null) {
            for (ConversationUpdateCallback callback : callbacks) {
               callback.notifyResult(chatPage.pageKey, wrappers, rawWrappers,
                     new DataSourceQueryResult(queryData.hasMore, new NextCursorData(new LongValue(queryData.nextCursor), 2), 4, 0),
                     false, true, AppCoroutineScope.createScope(dataSource.tag, "normal"));
            }
         }
      }

      // Unit is returned after the trace section opened at entry is closed.
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ChatListConversationDataSource@6f28.getPageListObserver$1$onQueryConversationWithCategory$2");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call builds a new job through create and runs it straight away, with Unit as the
      // resumed value.
      return ((SuspendInvoker) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies the four captured arguments into a new instance bound to the given completion; the
      // value argument is not used.
      return (Continuation<Unit>) (Continuation) new ConversationCategoryQueryJob(this.filterTarget, this.data, this.page, this.listener, (Continuation) completion);
   }
}
