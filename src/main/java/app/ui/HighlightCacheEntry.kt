/*
 * A mutable per-room record that PromotionManager fills with highlight data, a pin product ID and
 * its pending display task.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.HighlightData

class HighlightCacheEntry {
    // ui展示处理
    var highlight: HighlightData? = null

    // 跳转处理
    var pinProductId: String? = null

    // 处理的任务
    var runnable: Runnable? = null

    val lazyState = lazy {
        mutableStateOf(value = false)
    }
}
