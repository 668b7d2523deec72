/*
 * Shares one persistent Keva repo and one lazily built concurrent in-memory map.
 */
package app.ui

import com.bytedance.keva.Keva
import java.util.concurrent.ConcurrentHashMap

object AigcQuotaCacheHolder {
    val repo: Keva = Keva.getRepo("AIGCQuotaCache")

    val memoryCache by lazy {
        ConcurrentHashMap<String, Any>()
    }
}
