/*
 * Maps an integer feed type to the string keys and enter-from labels used for skylight view
 * models, and resolves the shared skylight container view model either from a fragment or from a
 * host activity. Both resolvers build an AssemVMLazy keyed by getContainerViewModelKey, so a
 * fragment and an activity resolving for the same feed type ask for the same key. Any exception
 * during resolution is caught and returned as null. findFragment climbs from an assem or list cell
 * to its owning Fragment, which can then be passed to getContainerViewModel.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel

object FeedSkylightViewModelHelper {
    @JvmStatic
    fun getContainerViewModelKey(feedType: Int): String {
        // Feed types 2, 1 and 0 map to following, fyp and friends; any other value gives an empty
        // prefix, so 5 yields "_skylight_container_view_model", one key shared by every unknown
        // type.
        val prefix = when (feedType) {
            2 -> "following"
            1 -> "fyp"
            0 -> "friends"
            else -> ""
        }
        return "${prefix}_skylight_container_view_model"
    }

    @JvmStatic
    fun getListViewModelKey(feedType: Int): String {
        // Uses the same prefix table as the container key, so both keys for one feed type differ
        // only in suffix, e.g. 1 gives "fyp_skylight_list_view_model".
        val prefix = when (feedType) {
            2 -> "following"
            1 -> "fyp"
            0 -> "friends"
            else -> ""
        }
        return "${prefix}_skylight_list_view_model"
    }

    @JvmStatic
    fun getEnterFrom(feedType: Int): String {
        // This table uses other labels than the key prefixes: 0, 1 and 2 map to friends, hot and
        // follow homepage labels, and unknown types give an empty string.
        return when (feedType) {
            0 -> "homepage_friends"
            1 -> "homepage_hot"
            2 -> "homepage_follow"
            else -> ""
        }
    }

    @JvmStatic
    fun getSkylightPosition(hierarchyData: SkylightHierarchyData?): Int {
        // Returns -1 when no hierarchy data is passed, otherwise the position stored in its
        // skylightInfo.
        if (hierarchyData == null) return -1
        return hierarchyData.skylightInfo.position
    }

    @JvmStatic
    fun getContainerViewModel(feedType: Int, fragment: Fragment): FeedSkylightContainerViewModel? {
        // runCatching turns any failure while building the resolver or reading the value into
        // null, so callers must handle a missing view model.
        return runCatching {
            val vmResolver =
                ViewModelScopeFactory.createVmResolver(fragment, FeedSkylightContainerViewModel::class)
            // Reading value forces the lazy at once; the key lambda binds this instance to the
            // feed type's container key, and every fragment-based producer is given the same
            // fragment.
            AssemVMLazy<FeedSkylightContainerViewModel, LifecycleOwner>(
                vmResolver,
                { getContainerViewModelKey(feedType) },
                DefaultVmStateFactory(),
                FragmentVmStoreOwnerProducer(fragment, true),
                FragmentVmLifecycleOwnerProducer(fragment, true),
                { fragment.defaultViewModelProviderFactory },
                FragmentVmHostProducer(fragment, true),
                FragmentVmParentProducer(fragment, true),
                FragmentVmActivityProducer(fragment, true),
                { },
            ).value
        }.getOrNull()
    }

    @JvmStatic
    fun getContainerViewModelFromComponent(
        feedType: Int,
        activity: HostActivity
    ): FeedSkylightContainerViewModel? {
        // Same key as the fragment variant, but the store and lifecycle owners come from the
        // activity; if the activity is not a HasDefaultViewModelProviderFactory the cast throws
        // and null is returned.
        return runCatching {
            val vmResolver =
                ViewModelScopeFactory.createVmResolver(activity, FeedSkylightContainerViewModel::class)
            AssemVMLazy<FeedSkylightContainerViewModel, LifecycleOwner>(
                vmResolver,
                { getContainerViewModelKey(feedType) },
                DefaultVmStateFactory(),
                ViewModelScopeFactory.createStoreOwnerProducer(activity),
                ViewModelScopeFactory.createLifecycleOwnerProducer(activity),
                { (activity as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
                { },
            ).value
        }.getOrNull()
    }

    // Walks up the parents until a Fragment is found
    @JvmStatic
    fun findFragment(owner: LifecycleOwner?): Fragment? {
        // Recursion stops at a Fragment, which is returned, or at any other owner type, including
        // null, which gives null.
        return when (owner) {
            is Fragment -> owner
            is UIAssem -> findFragment(owner.parent)
            is ReusedAssem -> findFragment(owner.parent)
            is PowerCell<*> -> findFragment(owner.parent)
            else -> null
        }
    }
}
