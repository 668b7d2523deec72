package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.LynxAwemeSerializationOptStruct
import kotlin.jvm.internal.AFwS213S0000000_32

internal object LynxAwemeSerializationOptHolder {

    val config: LynxAwemeSerializationOptStruct = LynxAwemeSerializationOptStruct()

    /** 懒加载配置缓存 */
    val configLazy: Lazy<LynxAwemeSerializationOptStruct> = LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(86))

    /** 是否启用 JsonMapReader  */
    val enableJsonMapReader: Boolean
        get() = configLazy.value.enableJsonMapReader

    /** 是否全量启用 */
    val enableForAll: Boolean
        get() = configLazy.value.enableForAll

    fun isWhiteListed(channel: String): Boolean {
        if (enableForAll) return true
        val whiteList = configLazy.value.enableWhiteList

        return whiteList.any { pattern ->
            val regex = Regex("${pattern}/template.*\\.js")
            regex.containsMatchIn(channel)
        }
    }
}
