/*
 * Stores each user's experiment hit list in a Keva repo, keyed by uid, next to the config version
 * it was saved for. getExpHitSet decodes the stored string and parses it as a JSON set of paths.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.reflect.TypeToken

object ExpHitKeva {
    val kevaHolder = LazyFactory2.create {
        Keva.getRepo("exp_hit_list")
    }

    fun expHitListKey(uid: String?) = "exp_hit_list_$uid"

    fun getExpHitSet(version: Int, uid: String?): MutableSet<String>? {
        val lastVersion = kevaHolder.value.getInt("exp_version_$uid", 0)
        // If the requested version is newer than the stored one (default 0), the saved list is
        // cleared and nothing is returned.
        if (version > lastVersion) {
            // 重置
            kevaHolder.value.storeString(expHitListKey(uid), null)
            return null
        }
        if (uid == null) return null
        val serverItem = kevaHolder.value.getString(expHitListKey(uid), "")
        val listString = StringUtils8.decodeString(serverItem)?: return null
        try {
            val itemType = object : TypeToken<Set<String>>() {}.type
            val items = GsonHolder3.fromJson<MutableSet<String>>(listString, itemType) ?: return null
            return items
        } catch (e: Exception) {
            e.logException()
        }
        return null
    }
}
