/*
 * Base for per-tab data fetchers. Subclasses supply the request, source, paging and refresh logic.
 * This class holds the item list, the extra list and a load-state record. reset() raises the
 * isReset flag and setLoadState() clears it.
 */
package app.ui

import androidx.annotation.CallSuper
import androidx.annotation.MainThread

/**
 * 不同Tab数据获取器
 */
abstract class LiveTabDataFetcher<DATA> {

    val dataList: List<DATA> by LazyFactory2.lazy { mutableListOf<DATA>() }

    private val stateLazy: CacheStatus by LazyFactory2.lazy { CacheStatus(0, 0, false) }

    val extraList: List<Any> by LazyFactory2.lazy { mutableListOf<Any>() }

    abstract fun getRequest(): Any

    abstract fun getSource(): Any

    @MainThread
    abstract fun loadPage(reason: EnterScene, force: Boolean = false)

    @MainThread
    abstract fun loadDelayed(delayInMs: Long = 0L)

    @MainThread
    abstract fun setRefreshing(refreshing: Boolean)

    @MainThread
    abstract fun hasMore(): Boolean

    /**
     * Overrides must call super so that the isReset flag is still raised.
     */
    @CallSuper
    @MainThread
    open fun reset() {
        isReset = true
    }

    var isReset = false

    @MainThread
    open fun setLoadState(timestamp: Long, state: Boolean) {
        // Recording a load ends the reset period begun by reset(). The timestamp is stored as
        // stayDuration.
        isReset = false
        getState().loaded = state
        getState().stayDuration = timestamp
    }

    fun getState() = stateLazy as CacheStatus

    /**
     * feed请求超时时间
     */
    open fun getTimeout(): Long = 0L
}
