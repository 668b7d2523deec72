/*
 * Keeps the manage-follow list in step with alias changes by rewriting the matching entry in the
 * assem's view model. onChanged finds the entry by uid and swaps in a copy that carries the new
 * alias. equals and hashCode both use functionDelegate, the assem's onAliasChanged reference, so
 * two of these observers compare equal when their references do.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.ManageFollowItem
import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.ManageFollowListAssem
import kotlin.reflect.KFunction

class AliasChangedObserver(
    private val assem: ManageFollowListAssem
) : Observer<Any>, FunctionDelegateProvider {

    override fun onChanged(value: Any) {
        val result = value as DisplayAlias
        val innerVm = assem.manageFollowVM
        val list: List<ManageFollowItem>? = innerVm.listGetAll()

        if (list != null) {
            var targetIndex = -1
            for (i in list.indices) {
                // Only the first item with a matching uid is used; if none matches, targetIndex
                // stays -1 and the list is left alone.
                if (list[i].simpleUser.uid == result.uid) {
                    targetIndex = i
                    break
                }
            }

            if (targetIndex != -1) {
                val currentItem = innerVm.listGetAt(targetIndex) as ManageFollowItem?
                if (currentItem != null) {
                    // An empty alias is skipped, so the existing entry keeps whatever alias it
                    // already shows.
                    if (result.alias.length != 0) {
                        val newItem = ManageFollowItem.copyWith(currentItem, false, result.alias, false, 55)
                        innerVm.listSetItemAt(targetIndex, newItem)
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (other is Observer<*> && other is FunctionDelegateProvider) {
            if (this.functionDelegate == other.functionDelegate) {
                result = true
            } else {
                result = false
            }
        } else {
            result = false
        }
        return result
    }

    /**
     * Hashing the same delegate that equals compares keeps equal observers in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        val funcDelegate = this.functionDelegate

        var hash = funcDelegate.hashCode()
        return hash
    }

    override val functionDelegate: KFunction<Unit>
        get() = assem::onAliasChanged

}
