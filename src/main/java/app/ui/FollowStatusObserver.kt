/*
 * Handles a follow status change that says a user is no longer followed. The user is removed from
 * the manage-follow list and from the current selection, and the uid is passed to the
 * following-list ability. Changes are applied only while the fragment exists and is not resumed.
 * equals and hashCode both rest on functionDelegate, the assem's onRelationChanged reference.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.profile.business.ur.following.ui.assem.IFollowingListAbility
import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.ManageFollowListAssem
import com.ss.android.ugc.profile.business.ur.following.ui.managefollow.SimpleUser
import java.util.Collections
import kotlin.reflect.KFunction

class FollowStatusObserver(
    private val assem: ManageFollowListAssem
) : Observer<Any>, FunctionDelegateProvider {
    override fun onChanged(value: Any) {
        val followStatus = value as FollowStatus
        val fragment = assem.fragment
        // Both a missing fragment and a resumed one end the call here; a null userId ends it on
        // the next line.
        if (fragment == null || fragment.isResumed) {
            return
        }

        val uid: String = followStatus.userId ?: return
        // Any nonzero followStatus counts as followed and is ignored, so only 0 leads to removal.
        val isFollowed = followStatus.followStatus != 0
        if (isFollowed) {
            return
        }

        val innerVm = assem.manageFollowVM
        val ability = assem.followingListAbility.value as IFollowingListAbility?

        val list = innerVm.listGetAll() ?: return

        val targetItem = list.firstOrNull { it.simpleUser.uid == uid } ?: return

        innerVm.listRemoveItem(targetItem)

        val allSelect = innerVm.state.selectedAuthorListEvent.authors

        // If the uid is not selected, selectedUser is null and removing it leaves the set
        // unchanged.
        val selectedUser = allSelect.firstOrNull { it.uid == uid }
        (allSelect as MutableCollection<SimpleUser?>).remove(selectedUser)

        innerVm.setState {
            copy(selectedAuthorListEvent = selectedAuthorListEvent.copy(authors = allSelect))
        }

        // This is reached only when a matching item was found and removed; a null ability simply
        // skips the notification.
        if (ability != null) {
            ability.updateUserIds(Collections.singletonList(uid))
        }
    }

    override fun equals(other: Any?): Boolean {
        var result = true
        if (!(other is Observer<*> && other is FunctionDelegateProvider)) {
            result = false
        } else {
            if (functionDelegate == other.functionDelegate) {
                result = true
            } else {
                result = false
            }
        }
        return result
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: KFunction<Unit>
        get() = assem::onRelationChanged

}
