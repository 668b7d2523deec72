/*
 * Supplies a tab group's pages. Each position maps to a TabItem6 whose tag picks a fragment class
 * from Hox, and the "For You" and "Following" tags can also be served from caches or providers.
 * getItem builds pages, and getItemPosition maps a live fragment back to its tab by class.
 * setPrimaryItem tracks the visible page weakly and announces the page that lost focus. Both
 * creation and lookup need the group fragment's activity: without it, getItem returns null and
 * getItemPosition returns -2.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.ui.FeedFragment
import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabGroupFragment
import com.ss.android.ugc.aweme.services.IMainService
import java.lang.ref.WeakReference

class GroupTabPagerAdapter(
    fragment: XTabGroupFragment
) : TabFragmentPagerAdapter(fragment.childFragmentManager) {

    /**
     * List order is page order: getCount, getPageTitle and getItem all index this list by
     * position.
     */
    val tabs = mutableListOf<TabItem6>()
    var currentFragmentRef: WeakReference<Fragment>? = null
    val groupFragment: XTabGroupFragment = fragment
    val activity: HostActivity? = fragment.activity

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItemPosition(any: Any): Int {
        if (any !is Fragment) {
            return -1
        }

        activity ?: return -2

        var position = -1
        // Every tab is checked, and a later match overwrites an earlier one. If tabs 0 and 2 both
        // resolve to classes the fragment is an instance of, the result is 2.
        tabs.forEachIndexed { index, item ->
            val fragmentClass = Hox.Companion.of(activity).fragmentClassOf(item.tag())
            if (fragmentClass != null) {
                if (fragmentClass.isInstance(any)) {
                    position = index
                }
            }
        }
        return if (position != -1) position else -2
    }

    override fun getPageTitle(index: Int): CharSequence {
        return ListProtector.get(tabs, index).title()
    }

    override fun getItem(index: Int): Fragment? {
        activity ?: return null

        val tag = ListProtector.get(tabs, index).tag()
        var fragment: Fragment? = null
        // When either cache flag is on, the feed tags try the service cache before the Hox class;
        // otherwise only the class is tried. Any exception, for example from newInstance, is
        // reported, and the fallback below still runs.
        try {
            if (FeatureFlags17.isRecommendCacheEnabled() || FeatureFlags17.isFollowCacheEnabled()) {
                if (tag == "For You") {
                    fragment =
                        ServiceManager.get().getService(IMainService::class.java).getRecommendFragmentCache()
                }
                if (tag == "Following") {
                    fragment =
                        ServiceManager.get().getService(IMainService::class.java).getFollowFragmentCache()
                }
                if (fragment == null) {
                    val fragmentClass = Hox.Companion.of(activity).fragmentClassOf(tag)
                    if (fragmentClass != null) {
                        fragment = fragmentClass.newInstance() as Fragment
                    }
                }
            } else {
                val fragmentClass = Hox.Companion.of(activity).fragmentClassOf(tag)
                if (fragmentClass != null) {
                    fragment = fragmentClass.newInstance() as Fragment
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
        }
        // Fallback when nothing was built. "For You" retries the recommend cache if its flag is
        // on, then the provider. "Following" does the same with the follow cache and follow
        // service. Any other tag gets a recommend fragment.
        if (fragment == null) {
            if (tag == "For You") {
                if (FeatureFlags17.isRecommendCacheEnabled()) {
                    fragment =
                        ServiceManager.get().getService(IMainService::class.java).getRecommendFragmentCache()
                    if (fragment == null) {
                        fragment = FeedRecommendFragmentProviderProxy.instance.createFragment()
                    }
                } else {
                    fragment = FeedRecommendFragmentProviderProxy.instance.createFragment()
                }
            } else if (tag == "Following") {
                if (FeatureFlags17.isFollowCacheEnabled()) {
                    fragment =
                        ServiceManager.get().getService(IMainService::class.java).getFollowFragmentCache()
                    if (fragment == null) {
                        fragment = FollowFeedServiceImpl.getInstance().createFollowFragment()
                    }
                } else {
                    fragment = FollowFeedServiceImpl.getInstance().createFollowFragment()
                }
            } else {
                fragment = FeedRecommendFragmentProviderProxy.instance.createFragment()
            }
        }

        // Feed pages share the group fragment's host.
        if (fragment is FeedFragment) {
            fragment.host = groupFragment.host
        }
        // Arguments from the tag's Hox node replace the fragment's arguments; a node without
        // arguments leaves them unchanged.
        val args = Hox.Companion.of(activity).nodeOf(tag)?.arguments()
        args?.let {
            fragment!!.arguments = it
        }
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        val lastFragment = currentFragmentRef?.get()
        // Runs only when the primary page changes. The previous page, if the weak reference still
        // holds it, is announced by its hash code.
        if (lastFragment != obj) {
            currentFragmentRef = WeakReference(obj as Fragment)
            if (lastFragment != null) {
                EventBus3.post(FragmentUnselectedEvent(lastFragment.hashCode()))
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Exceptions from this extra removal are caught and dropped.
        if (obj is Fragment) {
            try {
                transactionHelper?.removeFragment(obj)
            } catch (e: Exception) {
            }
        }
    }
}
