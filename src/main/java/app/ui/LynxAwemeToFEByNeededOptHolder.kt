package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.LynxAwemeToFEByNeededOptStruct
import kotlin.jvm.internal.AFwS213S0000000_32

internal object LynxAwemeToFEByNeededOptHolder {

    val config: LynxAwemeToFEByNeededOptStruct = LynxAwemeToFEByNeededOptStruct()

    val configLazy: Lazy<LynxAwemeToFEByNeededOptStruct> = LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(87))

    fun isWhiteListed(templateKey: String?): Boolean {
        if (templateKey == null || !configLazy.value.enable) return false

        val whiteList = configLazy.value.enableWhiteList

        return whiteList.any { pattern ->
            val regex = Regex("""${pattern}/template.*\.js""")
            regex.containsMatchIn(templateKey)
        }
    }
}
