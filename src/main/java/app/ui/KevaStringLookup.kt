package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS181S0000000_7

/**
 * Reads string values from a lazily created Keva store.
 */
class KevaStringLookup {
    companion object {
        val kevaLazy = LazyFactory2.create(AFwS181S0000000_7.`get$arr$`(475))

        fun getKevaString(namespace: String?): String? {
            if (namespace == null) return null
            val keva = kevaLazy.value as Keva
            return keva.getString(namespace, null)
        }
    }
}
