/*
 * Opens the key-value store named poi_collect lazily, on first read, and builds keys suffixed with
 * the signed-in user's id so stored values stay per user.
 */
package app.ui

import com.bytedance.keva.Keva

object CollectionCacheKeys {
    private val kevaLazy: Lazy<Keva> = LazyFactory2.lazyOf {
       Repository.getInstance("poi_collect")
    }

    fun buildUserKey(key: String): String {
        val curUserId =
            (ServiceLocator31.getAccountUserService() as IAccountUserService).curUserId
        return "${key}_$curUserId"
    }

    val keva: Keva
        get() = kevaLazy.value

}
