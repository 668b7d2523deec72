package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.LynxPreLayoutOnlyUseReadyCacheAbStruct
import kotlin.jvm.internal.AFwS213S0000000_32

internal object LynxPreLayoutReadyCacheHolder {

    val config: LynxPreLayoutOnlyUseReadyCacheAbStruct =
        LynxPreLayoutOnlyUseReadyCacheAbStruct()

    /** 懒加载配置缓存 */
    val configLazy: Lazy<LynxPreLayoutOnlyUseReadyCacheAbStruct> =
        LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(88))

    /**
     * 判断模板 key 是否命中白名单规则
     *
     * @param templateKey 模板 key
     */
    fun isWhiteListed(templateKey: String): Boolean {
        val whiteList = configLazy.value.enableWhiteList
        return whiteList.any { pattern ->
            val regex = Regex("${pattern}/template.*\\.js")
            regex.containsMatchIn(templateKey)
        }
    }
}
