/*
 * Keeps a last-in-first-out list of pages for one sug session and reacts to the page transitions
 * reported through onResult. pushBackNode adds a node and opens its transaction against this
 * stack, keeping the returned disposable so removeNode can end it. onResult records how the result
 * page was entered and which entry led back to sug. popPage later reads those flags to choose the
 * state to restore once only one page is left. isRestoring is set only around the restore call in
 * popPage, and onResult reads it to label the return.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.page.backstrace.EcSearchBackNode
import com.ss.android.ugc.aweme.search.model.SearchResultParam

// 实现栈的LIFO特性：
// push操作：使用add()在列表末尾添加元素
// pop操作：通过size - 1获取最新元素并移除
class BackStack : SugBackStack, SearchResultCallback {
    // 页面节点列表
    private val pages = mutableListOf<SugPage>()

    // 是否由搜索结果页返回sug页面
    override var pendingReturn = false

    // 当前结果页是否由sug页进入
    private var resultFlag = false

    // 进入结果页的方式
    private var enterMethod: String? = null

    // 是否已由sug页或suggest页进入过结果页
    private var sugFlag = false

    // 从哪个入口进入sug页面
    var trackingSource: String? = null

    // 正在内部恢复页面
    override var isRestoring = false

    // 存储观察者，以便page退栈时可以解除观察关系
    private val disposables = mutableMapOf<SugPage, RxDisposable?>()

    /**
     * Only the top page can be popped. With more than one page, the top page is removed and
     * hidden. With one page left, its type picks a state to restore, and Noop removes the page but
     * leaves it visible.
     */
    override fun popPage(page: SugPage): Boolean {
        // 页面不在栈中
        if (!pages.contains(page)) return false
        // 判断是否栈顶元素
        if (pages.indexOf(page) != pages.size - 1) return false
        if (pages.size > 1) {
            // 直接退栈在这里销毁
            val topPage = pages[pages.size - 1]
            removeNode(topPage)
            topPage.setVisible(false)
            return true
        } else {
            // 栈中只剩当前页时，按页面类型决定恢复到哪个页面
            val previousPageType = when (page.pageType) {
                PageType.SUGGEST -> SuggestTransition.Noop
                PageType.RESULT -> {
                    // Example: a result page entered from sug with an enterMethod in the tab list
                    // restores Result; if it was entered from suggest, only sugFlag is set, so Sug
                    // is restored.
                    if (resultFlag && enterMethod in SearchTabConfig.tabListHolder.value) SugPageState.Result
                    else if (sugFlag) SuggestPageState.Sug
                    else SuggestTransition.Noop
                }
                PageType.SUG -> SuggestPageState.Sug
                else -> return false
            }
            if (previousPageType == SuggestTransition.Noop) {
                removeNode(page)
                page.setVisible(true)
                return true
            }
            isRestoring = true
            val restored = previousPageType.pageType?.let { page.isPageType(it) } ?: false
            isRestoring = false
            return restored
        }
    }

    override fun clear() {
        pendingReturn = false
    }

    /**
     * Disposes the page's observation and sets its entry to null; pages not in the stack are
     * ignored.
     */
    override fun removeNode(page: SugPage) {
        if (!pages.contains(page)) return
        pages.remove(page)
        disposables[page]?.dispose()
        disposables[page] = null
    }

    override fun pushBackNode(node: EcSearchBackNode) {
        // 重复添加相同的页面节点时先解除旧的观察
        disposables[node]?.dispose()
        disposables[node] = node.openTransaction(this)
        pages.add(node)
    }

    override fun getCurrentKey(): String = trackingSource ?: ""

    override fun onResult(
        key: SearchPayload?,
        fromState: PageType?,
        currentState: PageType,
        searchResultParam: SearchResultParam?
    ) {
        if (key == null) return
        // Reset on every non-null report, so pendingReturn is true only right after a
        // result-to-sug transition.
        pendingReturn = false
        when (currentState) {
            PageType.SUG -> {
                resultFlag = false
                when (fromState) {
                    // 从搜索结果页返回sug页
                    PageType.RESULT -> {
                        pendingReturn = true
                        trackingSource = if (isRestoring) {
                            if (BackStackManager.visibleState) "click_return" else "swipe"
                        } else {
                            "click_search_bar"
                        }
                    }
                    PageType.SUGGEST -> trackingSource = "enter"
                    else -> return
                }
            }
            PageType.RESULT -> {
                val method = searchResultParam?.enterMethod
                // A null or empty method keeps the previous enterMethod.
                if (method != null && method.isNotEmpty()) enterMethod = method
                when (fromState) {
                    PageType.SUG -> {
                        resultFlag = true
                        sugFlag = true
                    }
                    PageType.SUGGEST -> {
                        resultFlag = false
                        sugFlag = true
                    }
                    else -> return
                }
                trimNodesBelow(key)
            }
            PageType.SUGGEST -> return
        }
    }

    /**
     * Removes and hides every page below key's index. Example: with [A, B, C] and key C, B is
     * removed, then A, leaving [C]. Going downward keeps the lower indices valid after each
     * removal.
     */
    private fun trimNodesBelow(key: SearchPayload?) {
        if (key !is SugPage) return
        key?.let {
            val index = pages.indexOf(it)
            if (index >= 1) {
                for (i in index - 1 downTo 0) {
                    val page = pages[i]
                    removeNode(page)
                    page.setVisible(false)
                }
            }
        }
    }

    override fun size() = pages.size
}
