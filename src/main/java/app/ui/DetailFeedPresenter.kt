/*
 * Presents a detail feed built on a chain of DetailEntryCursor nodes under the FeedItemStreamRoot
 * of the EnterDetailState read at construction. init obtains the TakoInnerDetailVM through the
 * activity and picks the entry cursor for the search keyword and context id. bindView subscribes
 * the panel to that view model only once init has set detailVm. getAwemeList flattens the cursor
 * chain into a ranked, de-duplicated list read from the cache store. consume marks a viewed aweme
 * and moves lastCursor toward it. The loading flag is written by the load-more subscription and
 * read by isLoading.
 */
package app.ui

import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.setRank
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import java.util.LinkedList

class DetailFeedPresenter : BaseStateViewModel,
    PreloadChecker,
    AwemeConsumer,
    PageSelectCallback,
    AwemeListProvider {

    override fun isPreloadable(): Boolean {
        // Preloading applies only when an outId is present and load-more is enabled.
        return enterState.outId.isNotEmpty() && enterState.enableLoadMore
    }

    override fun canPreload(adapterCount: Int, curAweme: Aweme?): Boolean {
        "canPreload : curAweme.aid${curAweme?.aid}, adapterCount$adapterCount"
        "return: ${streamRoot.currentCursor()?.findAt(2) == null}"
        // Allows preloading when no cursor exists two steps from the current one, which also holds
        // when there is no current cursor. Both arguments are ignored.
        return streamRoot.currentCursor()?.findAt(2) == null
    }

    /**
     * Walks outward from the current cursor one step per round, with lu going forward through next
     * and lu2 going backward through prev. When the first cursor whose key equals the aweme id is
     * found, its item is marked consumed and lastCursor is shifted past times in that direction.
     * An id found nowhere changes nothing.
     */
    override fun consume(aweme: Aweme?) {
        aweme ?: return

        val ty = enterState.streamRoot

        val aid = aweme.aid
        var past = 0
        var lu: DetailEntryCursor? = ty.currentCursor()
        var lu2: DetailEntryCursor? = lu
        // Search from the current cursor in both directions for the consumed aweme
        while (lu != null || lu2 != null) {
            // The backward side is tested first. So when the id sits equally far in both
            // directions, or at the current cursor itself (past 0, no shifting), the backward
            // match wins.
            if (lu2?.key.equals(aid)) {
                lu2?.item?.consumed = true
                // Each of the past steps re-reads the current cursor and sets lastCursor's item to
                // its prev, or to null when it has none. For example, a match two steps back gives
                // two such steps.
                repeat(past) {
                    val lu = ty.currentCursor()
                    if (lu != null) {

                        val x = lu.prev()
                        if (x == null) {
                            ty.lastCursor?.setItem(null)
                        } else {
                            ty.lastCursor?.setItem(x)
                            // Only the backward move clears nextOverride; the forward branch
                            // leaves it as it is.
                            ty.lastCursor?.nextOverride = null
                            streamLogger(ty, "consume down")
                        }

                    }
                }
                break
            }
            if (lu?.key.equals(aid)) {
                lu?.item?.consumed = true
                repeat(past) {
                    val lu = ty.currentCursor()
                    if (lu != null) {
                        val x = lu.next()
                        if (x == null) {
                            ty.lastCursor?.setItem(null)
                        } else {
                            ty.lastCursor?.setItem(lu.next())
                            streamLogger(ty, "consume up")
                        }

                    }
                }
                break
            }


            // past equals the distance from the current cursor of the two cursors checked in the
            // next round.
            past++
            lu = lu?.next()
            lu2 = lu2?.prev()
        }
        aweme.aid
    }

    override fun request(type: Int, param: FeedParam?, page: Int, isFront: Boolean) {
        // Only type 1 (refresh) and type 4 (load more) are handled; param, page and isFront are
        // ignored.
        when (type) {
            // refresh
            1 -> {
                // Refresh requests details only when no aweme is cached yet. It passes the ids
                // from awemeIdListWithIndex as one string in Kotlin's list form, for example "[a,
                // b]".
                if (getAwemeList().isEmpty()) {
                    detailVm?.requestDetail(
                        enterState.awemeIdListWithIndex.map {
                            it.first
                        }
                            .toString(),
                    )
                }
            }
            // load more
            4 -> {
                // This branch only logs, on a background thread, the key two cursors ahead.
                if (enterState.enableLoadMore) {
                    TaskExecutors.background().execute {
                        detailLogger("kw 准备分页 ${streamRoot.currentCursor()?.findAt(2)?.key}")
                    }
                }
            }
        }
    }

    /**
     * These answers are fixed: loading more or latest is never reported as impossible, deleteItem
     * reports success without removing anything, and every page index maps to type 7000.
     */
    override fun cannotLoadMore(): Boolean {
        return false
    }

    override fun cannotLoadLatest(): Boolean {
        return false
    }

    override fun deleteItem(itemKey: String): Boolean {
        return true
    }

    override fun getPageType(pageIndex: Int): Int {
        return 7000
    }

    var cardHost: CardHost? = null

    override fun bindView(host: CardHost) {
        // Without detailVm only cardHost is stored. host must be a DetailFragmentPanel, or the
        // casts below throw ClassCastException.
        cardHost = host
        detailVm?.let { vm ->
            val panel = host as DetailFragmentPanel
            vm.observeFeedUpdates(
                {
                    // The first signal refreshes the panel only when there is data; the other two
                    // always notify it.
                    if (getAwemeList().isNotEmpty()) {
                        panel.onLatestAwemeNoticeToUpdate()
                    }
                },
                {
                    streamLogger(streamRoot, "latest aweme notice To update ")
                    panel.onLatestAwemeNoticeToUpdate()
                },
                {
                    streamLogger(streamRoot, "loadMore aweme notice To update ")
                    panel.onLoadMoreAwemeNoticeToUpdate()
                },
            )
        }

        detailVm?.let { vm ->
            val panel = host as DetailFragmentPanel
            // Sets loading to true while a load-more request runs and back to false on success or
            // error, telling the panel to update in both of those cases.
            vm.asyncSubscribe(
                LoadMoreAwemesProperty::latestValue,
                onError = {
                    loading = false
                    panel.onLoadMoreAwemeNoticeToUpdate()
                },
                onLoading = {
                    loading = true
                },
                onSuccess = {
                    loading = false
                    panel.onLoadMoreAwemeNoticeToUpdate()
                },
            )
        }
    }

    var loading = false

    override fun isLoading(): Boolean {
        return loading
    }

    override fun isDataEmpty(): Boolean {
        return getAwemeList().isEmpty()
    }

    var detailVm: TakoInnerDetailVM? = null

    override val viewModel: Any
        get() {
            // Before init sets detailVm, this yields a new plain Any on every read.
            return detailVm ?: Any()
        }

    /**
     * Collects awemes from every cursor reachable from the start cursor. It keeps the first aweme
     * per aid, skips null aids and cache misses, and then stamps each aweme with its list position
     * as its rank.
     */
    override fun getAwemeList(): List<Aweme> {
        val seen = mutableSetOf<String>()
        val ans = LinkedList<Aweme>()
        "getAwemeList streamRoot.entryCursor?.currentCursor ${streamRoot.entryCursor()?.firstChild()}"
        // Start at the tail cursor, or at the last cursor when there is no tail
        val entry = streamRoot.entryCursor()
        // The start is the entry cursor's tail. With no entry or no tail, it is the last cursor
        // reached by following next from the entry's first child. It is null when neither exists,
        // which gives an empty list.
        val lu: DetailEntryCursor? = if (entry == null || entry.tail() == null) {
            var x = streamRoot.entryCursor()?.firstChild()
            while (x != null && x.next() != null) {
                x = x.next()
            }
            x
        } else {
            streamRoot.entryCursor()?.tail()
        }

        if (lu != null) {
            val aweme = readAwemeCache(lu)
            // If the start cursor has no cached aweme, nothing else is walked and the list stays
            // empty.
            if (aweme != null) {
                if (aweme.aid != null) {
                    seen.add(aweme.aid)
                    ans.addFirst(aweme)
                }

                // Example: with P before start S, and N1 then N2 after it, the list becomes [N2,
                // N1, S, P] with ranks 0 to 3.
                var fwd = lu.next()
                var til = lu.prev()
                // Next cursors go to the front, previous ones to the back
                while (fwd != null || til != null) {
                    if (fwd != null) {
                        readAwemeCache(fwd)?.apply {
                            if (aid != null && aid !in seen) {
                                seen.add(aid)
                                ans.addFirst(this)
                            }
                        }
                        fwd = fwd.next()
                    }
                    if (til != null) {
                        readAwemeCache(til)?.apply {
                            if (aid != null && aid !in seen) {
                                seen.add(aid)
                                ans.addLast(this)
                            }
                        }
                        til = til.prev()
                    }
                }
            }
        }
        val result = ArrayList(ans)
        result.forEachIndexed { index, aweme ->
            aweme.setRank(index)
        }
        result.map { it.aid }
        return result
    }

    // Looks the aweme up by cursor key and item id first, then by item id alone
    private fun readAwemeCache(cursor: DetailEntryCursor): Aweme? {
        val item = cursor.item
        item.ensureLoaded()
        val id = item.id
        val store = cursor.stream.cacheStore
        val key = cursor.key
        // The scoped key is the cursor key followed directly by the item id; for example, key "k"
        // and id "7" give "k7". ensureLoaded runs before the id is read.
        var entry = store.caches[AwemeCacheEntry::class]?.scopedEntries?.get(key + id) as AwemeCacheEntry?
        if (entry == null) {
            val fallbackItem = cursor.item
            val fallbackStore = fallbackItem.stream.cacheStore
            fallbackItem.ensureLoaded()
            // The fallback reads the unscoped entries of the item's own stream cache store rather
            // than the cursor's store.
            entry = fallbackStore.caches[AwemeCacheEntry::class]?.entries?.get(fallbackItem.id) as AwemeCacheEntry?
        }
        return entry?.aweme
    }

    /**
     * Both values are fixed at construction. The cast throws ClassCastException if the panel
     * cache's current state is not an EnterDetailState.
     */
    val enterState: EnterDetailState = withSignalContext().detailPanelCache().currentState() as EnterDetailState
    val streamRoot: FeedItemStreamRoot = enterState.streamRoot

    /**
     * Always returns true. Without an activity detailVm stays null, and with no first cursor only
     * initTime is recorded.
     */
    override fun init(host: Fragment): Boolean {

        host.activity?.also { activity ->
            val vmClass = TakoInnerDetailVM::class
            detailVm = AssemVMLazy(
                AssemVMScopes.viewModelClass(activity, vmClass),
                { vmClass.java.name },
                DefaultVMArguments(),
                AssemVMScopes.ownerProducer(activity),
                AssemVMScopes.factoryProducer(activity),
                { activity },
                { it },
            ).value.also {
                it.enterParams = enterState.enterParams
            }
        }

        if (streamRoot.firstCursor() != null) {
            val ty = enterState.streamRoot
            val keyword = enterState.keyword
            val contextId = enterState.contextId

            ty.currentKey = keyword

            var st = ty.firstCursor()

            // Take the first cursor with the keyword, or a later one whose item id matches the context id
            var fi: DetailEntryCursor? = null
            // The scan walks from firstCursor through prev. The first keyword match is kept, and a
            // later match replaces it only if its item id equals contextId, so the last such match
            // wins.
            while (st != null) {
                if (st.key == keyword) {
                    if (fi == null) {
                        fi = st
                    } else {
                        val item = st.item
                        item.ensureLoaded()
                        if (item.id == contextId) {
                            fi = st
                        }
                    }
                }
                st = st.prev()
            }

            if (fi != null) {

                ty.currentKey = fi.key
                val fiItem = fi.item
                fiItem.ensureLoaded()
                ty.tabKey = fiItem.id
                // The chosen cursor supplies the root's current key, its tab key (the item id) and
                // its lastCursor.
                ty.lastCursor = fi

                if (fi.firstChild() != null) {
                    val configItem = fi.item
                    configItem.ensureLoaded()
                    val flag = configItem.config.flag
                    // matched starts true when the first child already carries the chosen key.
                    var matched = fi.firstChild()?.key == fi.key

                    // Look for the matching cursor forward first, then backward
                    if (!matched) {
                        // The forward pass checks each child that has a next. If none matches, the
                        // backward pass starts at the node without a next, so only that node can
                        // still match there.
                        var fr: DetailEntryCursor? = fi.firstChild()
                        while (fr != null) {
                            if (fr.next() != null && !matched) {
                                if (fr.key == fi.key) {
                                    fi.setItem(fr)
                                    matched = true
                                }
                                fr = fr.next()
                                continue
                            }
                            while (fr != null && !matched) {
                                if (fr.key == fi.key) {
                                    fi.setItem(fr)
                                    matched = true
                                }
                                fr = fr.prev()
                            }
                            break
                        }
                    }

                    // With the config flag set and a match, fi is pointed at the matching child of
                    // the found item, the nested items are exposed, and init returns early.
                    if (flag && matched) {
                        val found = fi.firstChild()?.item?.findChild(fi.item)
                        val children: List<DetailEntryCursor> = if (found != null) {
                            found.ensureLoaded()
                            found.children ?: emptyList()
                        } else {
                            emptyList()
                        }
                        // Every child with the chosen key is applied in turn, so the last one
                        // wins; no match leaves fi as it was.
                        for (ch in children) {
                            if (ch.key == fi.key) {
                                fi.setItem(ch)
                            }
                        }

                        // Expose the innermost nested item and its siblings
                        val exposed = fi.firstChild()
                        if (exposed != null) {
                            var x: ITakoWiseItem? = exposed.item
                            // Descends through nested until an item has none. It then exposes that
                            // item and each following sibling whose config is enabled.
                            while (x != null) {
                                if (x.nested != null) {
                                    x = x.nested
                                    continue
                                }
                                while (x != null) {
                                    x.ensureLoaded()
                                    if (x.config.enabled) {
                                        x.holder.expose(x, x.stream)
                                    }
                                    x = x.sibling
                                }
                                break
                            }
                        }

                        fi.firstChild()?.item?.shown = true
                        TakoMonitor.initTime = SystemClock.uptimeMillis()
                        return true
                    }
                }

                // In every other case (no first child, flag off, or no match), fi is pointed at
                // its parent before its first child is marked shown.
                fi.setItem(fi.parent())

                fi.firstChild()?.item?.shown = true
                streamLogger(ty, "create inner stream")
            }
        }
        TakoMonitor.initTime = SystemClock.uptimeMillis()
        return true
    }


    /**
     * Has no effect.
     */
    override fun unInit() {

    }
}
