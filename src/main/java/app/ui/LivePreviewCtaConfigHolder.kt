package app.ui

import com.ss.android.ugc.aweme.feed.exp.LivePreviewCtaDelayConfig
import com.ss.android.ugc.aweme.feed.util.LivePreviewCTASmartDisplayManager
import kotlin.jvm.internal.AFwS177S0000000_3

object LivePreviewCtaConfigHolder {
    val defaultDelayConfig: LivePreviewCtaDelayConfig = LivePreviewCtaDelayConfig(
        false, 0, 0, 3000L, 300L, false,
        "", 0, 0, false, 3000L, 3000L, 3000L, 3000L, 3000L, 3000L
    )

    val floatLazy: Lazy<Any?> = lazy(AFwS177S0000000_3.`get$arr$`(589))

    fun getFloatValue(): Float {
        return (floatLazy.value as Number).toFloat()
    }

    val delayConfigLazy: Lazy<Any?> = lazy(AFwS177S0000000_3.`get$arr$`(591))
    val delayConfig: LivePreviewCtaDelayConfig?
        get() {
            return delayConfigLazy.value as LivePreviewCtaDelayConfig?
        }
    val extraLazy: Lazy<Any?> = lazy(AFwS177S0000000_3.`get$arr$`(590))

    fun isDelayShowEnabled(): Boolean {
        val result =
            LivePreviewCTASmartDisplayManager.delayShowTime > 0
        return result
    }
}
