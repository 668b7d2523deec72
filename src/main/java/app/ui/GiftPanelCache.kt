/*
 * Shares one lazily made RecyclerView pool and preload flags across gift panels. reset clears the
 * pool and preloading, but clears hasCachedLoad only when the load-duration setting is enabled.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDurationSettings

object GiftPanelCache {
    val recycledViewPool: RecyclerView.RecycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }

    var isPreloading = false
    var hasCachedLoad = false

    fun reset() {
        recycledViewPool.clear()
        isPreloading = false
        if (LiveGiftPanelLoadDurationSettings.INSTANCE.enable) {
            hasCachedLoad = false
        }
    }
}
