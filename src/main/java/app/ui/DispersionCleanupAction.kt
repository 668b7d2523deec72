package app.ui

import kotlin.jvm.internal.AFwS211S0000000_30

/**
 * 外发相关的清理动作：写入布尔开关标记
 */
object DispersionCleanupAction : CleanupAction {
    override fun execute() {
        BoolStore.setBoolean(AFwS211S0000000_30.`get$arr$`(622), true)
    }
}
