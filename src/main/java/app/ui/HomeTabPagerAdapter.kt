/*
 * Supplies the home screen's top-level pages and answers lookups between positions, tab types,
 * names, tags and live fragments. Tabs are read once from HomeTabViewModel at construction. A tab
 * may be an XTabFragmentGroup, whose children are searched, or whose selected child is used, when
 * a method asks for it. While FeatureToggle4 is on, getItem records each class it creates, so
 * getItemPosition and removeTab can mark pages as gone. setPrimaryItem keeps the visible page
 * weakly and reports changes to the main fragment's view-pager ability.
 */
package app.ui

import Y.ARunnableS96S0100000_11
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.hox.Hox
import com.bytedance.ies.uikit.base.AbsFragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.XTabFragmentGroup
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.feed.ui.FeedFragment
import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.ui.view.tab.HomeTabViewModel
import com.ss.android.ugc.aweme.main.MainFragment
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.services.IMainService
import java.lang.ref.WeakReference

class HomeTabPagerAdapter(
    fragment: AbsFragment,
    holder: MainFragmentHolder?
) : TabFragmentPagerAdapter(fragment.childFragmentManager), TabPagerAdapter2, HomeTabListener {

    /**
     * Typed as the callback, but cast back to MainFragmentHolder in setPrimaryItem.
     */
    val holder: HomeTabPagerCallback? = holder
    val fragment: AbsFragment = fragment
    /**
     * Set only by startUpdate while FeatureToggle4 is on. removeTab needs its id and returns false
     * while this is null.
     */
    var container: ViewGroup? = null
    var currentFragmentRef: WeakReference<Fragment>? = null
    val activity: HostActivity? = fragment.context?.let { ActivityResolver2.fromContext(it) }
    /**
     * While FeatureToggle4 is on, getItemPosition treats any fragment class missing from this set
     * as gone.
     */
    val createdClasses = mutableSetOf<Class<out Any>>()
    val tabs: List<TabItem6>

    /**
     * The tab list is fixed here. With a configured delay, the runnable is scheduled after it.
     * With -1, tabs are refreshed at once through the home-tab ability, or not at all if that
     * ability is missing.
     */
    init {
        val vm = HomeTabViewModel.Companion.get(activity)
        val list = vm.getTabs(false)
        val delay = MonitorTabEventConfig.value
        if (delay != -1L) {
            DelayedExecutor.schedule(delay, ARunnableS96S0100000_11(this, 213), false)
        } else {
            findHomeTabAbility()?.refreshTabs()
        }
        tabs = list
        // the value is read but not used
        SharePrefCache.inst().showTimeLineTab.cachedValue()
    }

    /**
     * The experiment chooses between looking up through MainActivityScope and the ability
     * resolver. Either route returns null when the activity cannot be resolved.
     */
    private fun findHomeTabAbility(): HomeTabAbility? {
        return if (ScopeAbilityExperiment.isEnabled()) {
            val hostActivity = ActivityResolver2.fromActivity(activity) ?: return null
            val scope = ScopeResolver.findScope(FragmentAbilityHost.of(hostActivity, null), MainActivityScope::class.java)
            scope?.getAbility(HomeTabAbility::class.java) as? HomeTabAbility
        } else {
            val hostActivity = ActivityResolver2.fromActivity(activity) ?: return null
            AbilityResolver.find(FragmentAbilityHost.of(hostActivity, null), HomeTabAbility::class.java, null)
        }
    }

    override fun getTitle(type: Int): String {
        // Stops at the first group tab, returning a matching child's tag or an empty string, so
        // tabs after that group are never checked.
        tabs.forEach { node ->
            if (node is XTabFragmentGroup) {
                (node.nodes().find { it.type() == type } as HoxComponent?)?.tag()?.let { return it }
                return ""
            }
            if (node.type() == type) {
                return node.tag()
            }
        }
        return ""
    }

    /**
     * Maps a position to a tab type. With startFromGroup, a group gives its selected child's type,
     * or its own type when nothing is selected. Out-of-range positions give -1.
     */
    override fun findIndex(position: Int, startFromGroup: Boolean): Int {
        if (position >= 0 && position < tabs.size) {
            val item = ListProtector.get(tabs, position)
            val real = if (startFromGroup && item is XTabFragmentGroup) {
                item.selectedItem() ?: item
            } else {
                item
            }
            return real.type()
        }
        return -1
    }

    override fun resolveIndex(type: Int, searchInGroup: Boolean): Int {
        // Maps a type back to a position. With searchInGroup, a group at position 1 matches any of
        // its children's types and yields 1. Without it, only each tab's own type is compared.
        if (searchInGroup) {
            tabs.forEachIndexed { index, item ->
                if (item is XTabFragmentGroup) {
                    if (item.nodes().any { it.type() == type }) {
                        return index
                    }
                } else if (item.type() == type) {
                    return index
                }
            }
            return -1
        }
        repeat(tabs.size) { index ->
            if (ListProtector.get(tabs, index).type() == type) {
                return index
            }
        }
        return -1
    }

    override fun getFragment(type: Int, searchInGroup: Boolean): Fragment? {
        // The type argument is used as a list position. The result is the first managed fragment
        // that is an instance of that tab's class, unwrapped when searchInGroup is set.
        val tag = ListProtector.get(tabs, type).tag()
        val fragClass = Hox.Companion.of(activity).fragmentClassOf(tag) ?: return null
        fragmentManager.fragments.forEach { fragment ->
            if (fragClass.isInstance(fragment)) {
                return if (searchInGroup) {
                    fragment.unwrapFragment()
                } else {
                    fragment
                }
            }
        }
        return null
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        val oldFragment = currentFragmentRef?.get()
        // On a page change, the new page is tracked weakly, and the view-pager ability gets its
        // position and unwrapped fragment. The old page, if still alive, is announced by hash
        // code.
        if (oldFragment != obj) {
            val objFragment = obj as Fragment
            currentFragmentRef = WeakReference(objFragment)
            holder?.run {
                val f = objFragment.unwrapFragment()
                val fragment: MainFragment = (this as MainFragmentHolder).fragment
                val ability: HomeViewPagerAbility? = MainFragmentAbilities.findViewPagerAbility(fragment)
                ability?.onPrimaryFragmentChanged(position, f)
            }
            oldFragment?.let {
                EventBus3.post(FragmentUnselectedEvent(it.hashCode()))
            }
        }
    }

    override fun startUpdate(container: ViewGroup) {
        if (FeatureToggle4.isEnabled()) {
            this.container = container
        }
    }

    override fun getItem(position: Int): Fragment? {
        val tag = ListProtector.get(tabs, position).tag()
        var fragment: Fragment? = null
        // Same creation order as the group adapter: cache or Hox class first, then the feed
        // fallbacks. Here the host is this adapter's fragment.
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
        if (fragment is FeedFragment) {
            fragment.host = this.fragment
        }
        val args = Hox.Companion.of(activity).nodeOf(tag)?.arguments()
        args?.let { fragment?.arguments = it }
        // Recording the class keeps this page valid in getItemPosition.
        if (FeatureToggle4.isEnabled()) {
            createdClasses += fragment!!::class.java
        }
        return fragment
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (PagerHint.enabled) {
            val item = ListProtector.get(tabs, position)
            // When the hint is on, a group shows its selected child's title, or its own when
            // nothing is selected.
            val real = if (item is XTabFragmentGroup) item.selectedItem() ?: item else item
            real.title()
        } else {
            ListProtector.get(tabs, position).title()
        }
    }

    /**
     * Ids come from the tag's hash, so a page keeps its id if its tab moves to another position.
     */
    override fun getItemId(position: Int): Long {
        return ListProtector.get(tabs, position).tag().hashCode().toLong()
    }

    override fun getCurrentFragment(): Fragment? {
        return currentFragmentRef?.get()?.unwrapFragment()
    }

    override fun getItemPosition(obj: Any): Int {
        if (obj !is Fragment) {
            return -1
        }
        var position = -1
        tabs.forEachIndexed { index, item ->
            val fragmentClass = Hox.Companion.of(activity).fragmentClassOf(item.tag())
            if (fragmentClass != null) {
                if (fragmentClass.isInstance(obj)) {
                    position = index
                }
            }
        }
        // While the toggle is on, a fragment whose class getItem did not record, or whose class
        // removeTab dropped, gets -2 even when a position matched.
        if (!createdClasses.contains(obj::class.java) && FeatureToggle4.isEnabled()) {
            return -2
        }
        return if (position != -1) position else -2
    }

    /**
     * Finds the live fragment through the container id and the tab's index, forgets its class and
     * refreshes, so getItemPosition returns -2 for it. The tab list itself is not changed.
     */
    fun removeTab(tag: String): Boolean {
        val resId = container?.id ?: return false
        val index = tabs.indexOfFirst { it.tag() == tag }
        val mTag = makeFragmentTag(resId, index)
        val fragment = fragmentManager.findFragmentByTag(mTag) ?: return false
        createdClasses -= fragment::class.java
        super.notifyDataSetChanged()
        return true
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
    }

    override fun tagAt(type: Int, searchInGroup: Boolean): String {
        // Returns name(), treating type as a position. Out-of-range values give an empty string.
        if (type >= 0 && type < tabs.size) {
            if (searchInGroup) {
                val item = ListProtector.get(tabs, type)
                if (item is XTabFragmentGroup) {
                    item.selectedItem()?.let {
                        return it.name()
                    }
                }
                return item.name()
            }
            return ListProtector.get(tabs, type).name()
        }
        return ""
    }

    override fun onTabTagChanged(tag: String) {
        // Only records diagnostics: the tag, tabs, ability, activity and tab logs are logged as an
        // exception that is never thrown.
        val s = buildString {
            append("tab list: ").append(tabs)
                .append(", ability: ").append(findHomeTabAbility())
                .append(" activity: ").append(ActivityResolver2.fromActivity(activity))
                .append(" logs: ").append(findHomeTabAbility()?.tabLogs())
        }
        CrashLogger.logException(IllegalArgumentException("$tag, $s"))
    }

    override fun destroyItems() {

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
