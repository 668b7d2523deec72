package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS191S0000000_15

object KevaStore5 {
    private val kevaLazy = createLazy(AFwS191S0000000_15.`get$arr$`(412))

    @JvmStatic
    fun getValidString(key: String): String? {
        if (key.isEmpty()) return null
        (kevaLazy.value as Keva).getString(key, null)?.takeIf { it.isNotEmpty() && FileUtils5.hasContent(it) }?.let {
            return it
        }
        return null
    }
}
