/*
 * Persists string lists per key in a Keva repo whose name includes the current user id, so each
 * account reads its own lists. getList reads under the lock. setList and addList both go through
 * updateList, which copies the stored list, lets a block edit the copy and stores the whole array
 * back.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class FavoriteMaterialStore : ServiceKey {
    val lock = Any()
    /**
     * Looked up again on every access, so a change of user changes the repo used.
     */
    private val repo
        get() = Keva.getRepo("keva_repo_ep_fav_mat_" + ServiceManager.get().getService(IAccountService::class.java)?.userService()?.curUserId)
    override fun getList(key: String): MutableList<String> = synchronized(lock) {
        repo.getStringArray(key, emptyArray()).asList()
    }

    override fun setList(
        key: String,
        list: MutableList<String>
    ) {
        updateList(key) {
            it.clear()
            it.addAll(list)
        }
    }

    override fun addList(
        key: String,
        list: MutableList<String>
    ) {
        updateList(key) {
            // Prepends in the given order: stored [c] plus [a, b] becomes [a, b, c].
            it.addAll(0, list)
        }
    }

    fun updateList(key: String, block: (MutableList<String>) -> Unit) {
        val oldList = getList(key)
        val newList = ArrayList<String>(oldList)
        synchronized(lock) {
            block(newList)
            repo.storeStringArray(key, newList.toTypedArray())
        }
    }
}
