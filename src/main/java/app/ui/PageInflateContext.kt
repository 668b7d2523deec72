/*
 * Carries what a page inflation needs: the activity, an async inflater, a config and an optional
 * preload id. The view holder list is created on first use with capacity set to the config's
 * layout count, and forEachSize hands each stored int pair to the action in insertion order.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.ecommercebase.preload.ECAsyncInflaterV2

class PageInflateContext(
    val activity: Activity,
    val inflater: ECAsyncInflaterV2,
    val config: InflateConfig,
    val preloadId: Long?
) {
    val lazyViewHolder by lazy { ArrayList<Any?>(config.layoutList.size) }
    val sizePairs = mutableListOf<Pair<Int, Int>>()

    inline fun forEachSize(action: (Int, Int) -> Unit) {
        sizePairs.forEach { (first, second) ->
            action(first, second)
        }
    }
}
