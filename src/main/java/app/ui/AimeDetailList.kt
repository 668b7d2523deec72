/*
 * Keeps a paged list of Aweme items as a pinned top list plus a main list, both held in an
 * AIMEDetailListModel in mData. refreshList and loadMoreList start LoadMoreCoroutine4 on the
 * lazily created scope, with cursor 0 or the stored cursor. handleData resolves each incoming
 * item, attaches a request id and drops main-list items whose aid was already seen. It then
 * replaces or extends the stored model according to mListQueryType. refreshList clears seenIds;
 * topAwemes feeds the filter in setItems and is trimmed by deleteItem.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aime.model.AIMEDetailListModel
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class AimeDetailList : BaseListModel<Aweme, Any>() {

    /**
     * Aids accepted into the main list since the last refresh; it spans pages, so an item repeated
     * on a later page is dropped.
     */
    val seenIds = HashSet<String>()
    /**
     * Local copy of the pinned items, reloaded on every query-type-1 response; setItems leaves out
     * any item sharing an aid with one of these.
     */
    val topAwemes: MutableList<Aweme> = ArrayList()
    val scope = LazyFactory2.create { CoroutineScopeFactory.create() }

    override fun checkParams(vararg args: Any?): Boolean {
        // At least four arguments are required; the load methods read params[1].
        return args.size >= 4
    }

    override fun getItems(): List<Aweme>? {
        // Returns null rather than an empty list when there is no model or the merged list is
        // empty.
        return if (mData != null && (mData as AIMEDetailListModel).mergeAwemeList().isNotEmpty()) {
            (mData as AIMEDetailListModel).mergeAwemeList()
        } else {
            null
        }
    }

    override fun setItems(items: List<*>?) {
        if (mData == null) {
            mData = AIMEDetailListModel()
        }

        items?.let {
            val filteredList = arrayListOf<Aweme>()
            for (item in it) {
                val aweme = item as Aweme
                // Items already pinned at the top are left out so they do not show twice; with an
                // empty topAwemes every item passes.
                val isDuplicate = topAwemes.any { top -> 
                    aweme.aid == top.aid 
                }
                if (!isDuplicate) {
                    filteredList.add(aweme)
                }
            }

            val copiedList = ArrayList<Aweme>()
            copiedList.addAll(filteredList)
            (mData as AIMEDetailListModel).awemeList = copiedList
            (mData as AIMEDetailListModel).topAwemeList = ListUtils17.copyList(topAwemes)
        }
    }

    override fun handleData(data: Any?) {
        val model = data as AIMEDetailListModel?
        val awemeList = model?.mergeAwemeList()

        // A null model or an empty merged list marks the page empty and skips all the work below.
        mIsNewDataEmpty = model == null || awemeList.isNullOrEmpty()

        if (model != null && !mIsNewDataEmpty && awemeList != null) {
            // Process aweme list
            for (i in 0 until awemeList.size) {
                val aweme = ListProtector.get(awemeList, i) as Aweme
                val resolvedAweme = ServiceManager.get()
                    .getService(IAwemeService::class.java)
                    .resolveAweme(aweme)

                // The key is the resolved aid with "25052" appended, e.g. aid "123" gives
                // "12325052"; a null resolved item puts the text "null" in place of the aid.
                ServiceManager.get()
                    .getService(IRequestIdService::class.java)
                    .attachRequestId(
                        i,
                        StringBuilderPool.release(StringBuilderPool.acquire().append(resolvedAweme?.aid).append("25052")),
                        model.requestId
                    )

                // A null resolution leaves the original item in place.
                resolvedAweme?.let { ListProtector.set(awemeList, i, it) }
            }

            // Deduplicate aweme list
            model.awemeList?.let { list ->
                if (list.isNotEmpty()) {
                    val iterator = list.iterator()
                    while (iterator?.hasNext() == true) {
                        val aweme = iterator.next()
                        // Items without an aid are dropped, and of items sharing an aid only the
                        // first seen is kept; only awemeList is filtered, not topAwemeList.
                        if (aweme.aid == null || seenIds.contains(aweme.aid)) {
                            iterator.remove()
                        } else {
                            seenIds.add(aweme.aid)
                        }
                    }
                }
            }

            // Type 1 replaces the whole model and reloads topAwemes; type 4 appends this page's
            // main list to the stored model and takes its paging fields, ignoring the page's top
            // list. Any other type stores nothing, though seenIds has already been updated.
            when (mListQueryType) {
                1 -> {
                    mData = model
                    topAwemes.clear()
                    model.topAwemeList?.let { topAwemes.addAll(it) }
                }
                4 -> {
                    model.awemeList?.let { (mData as AIMEDetailListModel).awemeList?.addAll(it) }
                    (mData as AIMEDetailListModel).cursor = model.cursor
                    (mData as AIMEDetailListModel).hasMore = model.hasMore
                    (mData as AIMEDetailListModel).pageExtra = model.pageExtra
                }
            }
        }
    }

    override fun isHasMore(): Boolean {
        return mData != null && (mData as AIMEDetailListModel).hasMore == 1
    }

    override fun isDataEmpty(): Boolean {
        // Reports empty only when hasMore is 0 and there are no items; a model with hasMore 1 and
        // no items still counts as non-empty.
        val hasData = mData != null && (mData as AIMEDetailListModel).hasMore != 0
        return !hasData && ListUtils6.isEmpty(getItems())
    }

    override fun loadMoreList(vararg params: Any?) {
        val currentSize = (mData as AIMEDetailListModel).awemeList?.size ?: 0
        // A cursor of 0 with items already loaded is taken as the end of the list, so no request
        // is made.
        if (currentSize > 0 && (mData as? AIMEDetailListModel)?.cursor == 0L) {
            return
        }

        val requestParam = params[1] as String?
        val cursor = if (!isDataEmpty()) (mData as AIMEDetailListModel).cursor else 0L

        CoroutineLauncher6.launch(
            scope.value as CoroutineContextHolder,
            null, null,
            LoadMoreCoroutine4(requestParam, cursor, this, null),
            3
        )
    }

    override fun refreshList(vararg params: Any?) {
        // Cleared first so items from before the refresh are not dropped as duplicates.
        seenIds.clear()
        val requestParam = params[1] as String?

        CoroutineLauncher6.launch(
            scope.value as CoroutineContextHolder,
            null, null,
            LoadMoreCoroutine4(requestParam, 0L, this, null),
            3
        )
    }

    override fun deleteItem(item: Any?): Boolean {
        // A null item returns false. Items are matched by aid, main list first; a match there
        // returns that removal's result without touching the top list.
        return item?.let { obj ->
            val aweme = obj as Aweme
            
            // Try to remove from main list first
            val foundInMain = (mData as AIMEDetailListModel).awemeList?.any { 
                it.aid == aweme.aid 
            } == true
            
            if (foundInMain) {
                return AwemeFilter5.removeAweme(
                    (mData as AIMEDetailListModel).awemeList,
                    aweme,
                    mNotifyListeners
                )
            }

            // Try to remove from top list
            val foundInTop = (mData as AIMEDetailListModel).topAwemeList?.any { 
                it.aid == aweme.aid 
            } == true
            
            if (foundInTop) {
                val success = AwemeFilter5.removeAweme(
                    (mData as AIMEDetailListModel).topAwemeList,
                    aweme,
                    mNotifyListeners
                )
                
                if (success) {
                    // Only after a successful removal is topAwemes passed through removeIf with a
                    // predicate built from the deleted aweme.
                    ListUtils14.removeIf(topAwemes, OrderSubmitCallback4(aweme, 177), true)
                }
                
                return success
            }
            
            return false
        } ?: false
    }
}
