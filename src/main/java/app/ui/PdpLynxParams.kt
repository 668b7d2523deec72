package app.ui

import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS296S0000000_18

/**
 * Spark 预加载参数（扩展通用字段）
 */
class PdpLynxParams: BaseLynxParams(

) {
    var hasCachedTemplate: Boolean = true
    var sessionId: String = ""
    var priority: Int = Int.MAX_VALUE
    val featureFlags = AFwS296S0000000_18.`get$arr$`(13)
    val fallbackFlags = AFwS195S0000000_18.`get$arr$`(481)
}
