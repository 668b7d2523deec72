package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS190S0000000_14

/**
 * 记录快速分享提示是否已展示。
 */
internal object QuickShareTooltipStore {

    val kevaLazy = LazyFactory.lazyOf(AFwS190S0000000_14.`get$arr$`(605))

    fun isTooltipShown(): Boolean =
        (kevaLazy.value as Keva).getBoolean("tooltip_shown_${getCurrentSecUid()}", false)

    fun storeTooltipShown() {
        (kevaLazy.value as Keva).storeBoolean("tooltip_shown_${getCurrentSecUid()}", true)
    }
}
