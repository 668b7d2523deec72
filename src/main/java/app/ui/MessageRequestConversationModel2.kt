/*
 * Keeps a paged, in-memory list of message-request conversations for one data source and pushes
 * the results to registered observers. conversationSummaries gives the total count and is read
 * from the manager on every access. conversationMap holds what has been loaded, and hasMore
 * compares the two. refresh replaces the map with a first page, loadMore appends older pages keyed
 * on the smallest updatedTime, and updateItem runs query-driven loads guarded per query session
 * id. The model registers itself with the message request manager when built, and clear
 * unregisters it and drops all observers.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageRequestConversationModel(
  private val session: DelegatingImContext,
  private val dataSource: MessageRequestDataSource
) : ConversationListModel {

  /**
   * component is session.syncState; imComponent and the DAO reached through it back every database
   * query in this class.
   */
  private val component = session.syncState
  private val imComponent = component.imComponent
  /**
   * Loaded conversations keyed by conversationId; a repeated id from a later page overwrites the
   * earlier entry, so the size counts distinct conversations.
   */
  private val conversationMap = ConcurrentHashMap<String, Conversation>()

  // One in-flight guard per query session id
  private val loadingFlags = ConcurrentHashMap<String, AtomicBoolean>()
  /**
   * Guards refresh and loadMore against reentry; it is set true before a load and back to false
   * after it.
   */
  private var isLoadingList = false

  /**
   * Re-read from the manager on every access, so each use in hasMore or loadFromDb sees the
   * current summary list.
   */
  private val conversationSummaries: List<MessageRequestSimConvInfo>
    get() = component.conversationManager.messageRequestManager.getConversationSummaries(dataSource)

  private val observers = CopyOnWriteArraySet<MessageRequestListener>()

  /**
   * Registers this model with the manager as soon as it is built; clear performs the matching
   * removal.
   */
  init {
    component.conversationManager.messageRequestManager.addObserver(this)
  }

  /**
   * Example: 20 summaries and 15 loaded conversations give true, and 20 loaded give false. Entries
   * added by updateItem also count toward the map size.
   */
  private val hasMore: Boolean
    get() = conversationMap.size < conversationSummaries.size

  /**
   * Adds the callback to the observer set; a callback already present is not added twice.
   */
  override fun setFilter(callback: MessageRequestDataCallback) {
    session.logger.i(TAG, "register: observer = $callback")
    observers.add(callback)
  }

  override fun clear() {
    observers.clear()
    component.conversationManager.messageRequestManager.removeObserver(this)
  }

  /**
   * Removes the listener from the observer set; a listener not in it is ignored.
   */
  override fun setListener(listener: MessageRequestListener) {
    session.logger.i(TAG, "unregister")
    observers.remove(listener)
  }

  override fun getConversationIds(): List<String> {
    return conversationSummaries.map { it.conversationId }
  }

  /**
   * True while refresh or loadMore holds isLoadingList, or while any updateItem query session is
   * mid-load.
   */
  override val isLoading: Boolean
    get() {
      if (isLoadingList) return true

      val flags = loadingFlags.values
      if (flags.isNotEmpty() && flags.any { it.get() }) return true

      return false
    }

  /**
   * Returns at once if a load is already marked in progress. Otherwise the map is emptied before
   * loadFromDb, so the load limit counts from zero and becomes min(pageSize, summaries). The page
   * then replaces the map, and each observer gets onDataLoaded with hasMore.
   */
  override fun refresh(pageSize: Int) {
    session.logger.i(TAG, "refresh type = $dataSource")
    if (isLoadingList) {
      session.logger.i(TAG, "is loading, just return")
      return
    }

    isLoadingList = true

    conversationMap.clear()
    val convList = loadFromDb(pageSize)
    val totalSize = conversationSummaries.size

    session.logger.i(TAG, "onQueryConversation: type = $dataSource convList.size = ${convList.size} firstPageFetched = false convMap.size = ${conversationMap.size}")

    conversationMap.clear()
    conversationMap.putAll(convList.map { it.conversationId to it })
    isLoadingList = false
    observers.forEach { ob ->
      ob.onDataLoaded(hasMore, convList)
    }
  }

  /**
   * Does nothing while a load is in progress, when hasMore is false, or when nothing has been
   * loaded yet, so refresh must run first.
   */
  override fun loadMore(pageSize: Int) {
    session.logger.i(TAG, "loadMore, firstPageFetched:false, mHasMore:$hasMore")
    session.logger.i(TAG, "loadMore un refresh")
    if (isLoadingList) return

    if (hasMore) {
      session.logger.i(TAG, "loadMoreFromLocal type = $dataSource")
      if (conversationMap.isEmpty()) {
        session.logger.i(TAG, "loadMoreFromLocal unrefreshed")
        isLoadingList = false
      } else {
        isLoadingList = true
        // Pages by time: the oldest loaded updatedTime becomes the upper bound for the next query.
        // For example, loaded times 500, 300 and 200 give 200.
        val oldestUpdateTime = conversationMap.values.minOf { it.updatedTime }
        val convList = loadFromDb(pageSize, oldestUpdateTime)
        session.logger.i(TAG, "onLoadMoreConversation, type = $dataSource new loaded convList.size = ${convList.size}")
        // New rows are merged into the map rather than replacing the earlier pages.
        conversationMap.putAll(convList.map { it.conversationId to it })
        isLoadingList = false
        observers.forEach { ob ->
          conversationSummaries.size
          ob.onMoreLoaded(hasMore, convList)
        }
      }
    }
  }

  /**
   * Only ids present in the current summaries are deleted; unknown ids are dropped, and if none
   * match the deleter is never created.
   */
  override fun batchDeleteById(ids: List<String>) {
    val handled = conversationSummaries.filter { ids.contains(it.conversationId) }
    if (handled.isNotEmpty()) {
      session.logger.i(TAG, "batchDeleteById, type: $dataSource, handled size: ${handled.size}")
      val deleter = ConversationBatchDeleter(session, null)
      val items = handled.map { ConversationDeleteItem(it.conversationId, it.conversationShortId, it.conversationType) }
      deleter.execute(true, false, items)
    }
  }

  /**
   * Marks the listed conversations read through conversation settings. Then, on the main
   * dispatcher, it re-sends the whole loaded map to each observer through onDataLoaded.
   */
  override suspend fun deleteConversationsSuspend(list: List<String>) {
    session.logger.i(TAG, "batchMarkRead, type: $dataSource, operated num: ${list.size}")
    session.syncState.domain.conversationSettings.markConversationsRead(list)
    withContext(Dispatchers.Main) {
      observers.forEach { ob ->
        ob.onDataLoaded(hasMore, conversationMap.values.toList())
      }
    }
  }

  /**
   * Queries conversations by sim info for the given ids and hands the values to each observer
   * under sectionKey; the model's map is left unchanged.
   */
  override fun refreshConvsSimInfo(sectionKey: String, request: ConvRequest, ids: Set<String>) {
    val sumList = imComponent.dataComponent.conversationDao.queryBySimInfo(request, ids, dataSource).values.toList()

    observers.forEach { ob ->
      ob.onSectionUpdated(sectionKey, sumList)
    }
  }

  override fun conversationsWithHasMore(): Pair<List<Conversation>, Boolean> {
    return conversationMap.values.toList() to hasMore
  }

  /**
   * The limit is the smaller of pageSize and the count still unloaded; for example, pageSize 20
   * with 50 summaries and 40 loaded gives 10. refresh relies on the default maxUpdateTime of -1,
   * while loadMore passes the oldest updatedTime. Rows for which matchMessageRequest returns null
   * are dropped after the query, so fewer rows than the limit can come back.
   */
  fun loadFromDb(pageSize: Int, maxUpdateTime: Long = -1L): List<Conversation> {
    val loadLimit = minOf(pageSize, conversationSummaries.size - conversationMap.size)
    session.logger.i(TAG, "loadFromDB, type = $dataSource, pageSize: $pageSize, real load limit: loadLimit: $loadLimit, maxUpdateTime = $maxUpdateTime")
    val convList = imComponent.dataComponent.conversationDao.queryConversations(loadLimit, maxUpdateTime, dataSource)
    session.logger.i(TAG, "after loaded, type = $dataSource size = ${convList.size} convs = ${convList.joinToString { it.conversationId }}")
    return convList.filter { matchMessageRequest(it, dataSource, session) != null }
  }

  override fun updateItem(pageSize: Int, query: MessageRequestQuery) {
    val querySessionId = query.querySessionId
    // Double-checked creation: the synchronized block keeps a single AtomicBoolean per query
    // session id even when callers race.
    val flag = loadingFlags[querySessionId] ?: synchronized(loadingFlags) {
      loadingFlags[querySessionId] ?: AtomicBoolean(false).also { loadingFlags[querySessionId] = it }
    }
    // A second call for the same session id while one is running returns without loading.
    if (!flag.compareAndSet(false, true)) return
    try {
      // One extra row tells whether more pages exist
      val limit = pageSize + 1
      val rawList = imComponent.dataComponent.conversationDao.queryWithCondition(limit, dataSource, query)
      // Example: pageSize 20 with 21 rows gives hasMore true and keeps the first 20, while 20 rows
      // give false. A pageSize of 0 or less always yields false.
      val hasMore = pageSize in 1..<rawList.size
      val list = if (hasMore) rawList.take(pageSize) else rawList

      val convList = list.filter { matchMessageRequest(it, dataSource, session) != null }
      conversationMap.putAll(convList.map { it.conversationId to it })
      session.logger.i(TAG, "load with query size is ${convList.size}, hasMore is $hasMore, totalSize is ${conversationMap.size}")
      val queryResult = MessageRequestQueryResult(query.originQueryId, convList, hasMore)
      // The result, tagged with the originating query id, is delivered to every observer through
      // onError.
      observers.forEach { it.onError(queryResult) }
    } finally {
      // Released in finally so that a throwing query does not leave this session id blocked
      // permanently.
      flag.set(false)
    }
  }

  companion object {
    private const val TAG = "MessageRequestConversationModel"
  }

}
