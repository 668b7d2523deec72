/*
 * Keeps one BackStack per session, keyed by the string value of a counter. createBackNode with
 * increase bumps the counter to open a new stack and otherwise adds to the current stack. Each
 * node's pop callback routes back to popPage.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.page.backstrace.EcSearchBackNode
import java.util.concurrent.atomic.AtomicInteger

/**
 * 页面管理
 */
internal object BackStackManager : EcSearchBackNodeProvider {

    private val backStackMap by lazy {
        mutableMapOf<String, SugBackStack>()
    }

    private val counter = AtomicInteger(0)

    var visibleState = false

    fun currentKeyOrEmpty(): String {
        return backStackMap[counter.get().toString()]?.getCurrentKey().orEmpty()
    }

    override fun setVisible(visible: Boolean) {
        visibleState = visible
    }

    /**
     * Once the stack for the page's keyword is empty, it is dropped and the counter is
     * decremented, so a later call without increase reuses the earlier key.
     */
    override fun popPage(page: SearchPayload?): Boolean {
        return (page as? SugPage)?.let { currentPage ->
            backStackMap[currentPage.keyword]?.let {
                val result = it.popPage(currentPage)
                if (backStackMap[currentPage.keyword]?.size() == 0) {
                    backStackMap.remove(currentPage.keyword)
                    counter.decrementAndGet()
                }
                result
            } ?: false
        } ?: false
    }

    override fun createBackNode(
        increase: Boolean,
        page: SearchPageLifecycle
    ): EcSearchBackNode {
        // Example: counter 0 with increase true gives key "1"; a later call with increase false
        // also uses "1".
        val key =
            if (increase) counter.incrementAndGet().toString() else counter.get().toString()
        val node = EcSearchBackNode(page, key) { popPage(it) }
        val backStack = backStackMap.getOrElse(key) {
            BackStack().also { backStackMap[key] = it }
        }
        backStack.pushBackNode(node)
        return node
    }
}
