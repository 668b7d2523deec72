/*
 * Maps the app's current screen state to a short scene key: resolveSceneName returns it, and
 * fillSceneName writes it into an OutreachRecordData and may also set its enterFrom. Both check
 * the tab structure first, then the record page, then a story detail fragment, and fall back to
 * "other". The home tab ability comes from the main activity's scope and is held only weakly. It
 * is looked up again once it has been collected or when an earlier lookup found nothing.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.DetailFeedService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.services.video.ICreativePageService
import java.lang.ref.WeakReference

/**
 * Resolves the current scene name for outreach records. The resolved
 * [HomeTabAbility] is cached in a WeakReference.
 */
@Suppress("unused")
object HomeTabSceneResolver {
    /**
     * Weak, so this cache never keeps the ability alive.
     */
    @JvmField
    var cachedAbility: WeakReference<HomeTabAbility?>? = null

    @JvmStatic
    fun getHomeTabAbility(): HomeTabAbility? {
        // Tests the referent, not the reference, so a WeakReference wrapping null from a failed
        // lookup counts as empty and the lookup is retried on the next call.
        if (cachedAbility?.get() == null) {
            // Resolve the ability from the main activity's scope.
            val activity = ActivityProvider2.currentActivity()
            // Only an activity that is both ActivityMarker and HostActivity yields a scope; any
            // other current activity leaves the ability null.
            val scope: MainActivityScope? = if (activity is ActivityMarker && activity is HostActivity) {
                MainActivityScopes.scopeOf(activity)
            } else null
            val ability = scope?.let { HomeTabAbilities.of(it) }
            cachedAbility = WeakReference(ability)
        }
        // Reads the reference again instead of returning the local value, so null is possible even
        // after a lookup that succeeded.
        return cachedAbility?.get()
    }

    @JvmStatic
    fun resolveSceneName(sc: ScenePageHost?): String {
        if (sc == null) return "other"
        // Only when the given page's host is an ItemMarker is the tab structure consulted;
        // otherwise the record page and story checks below decide.
        if (sc.host is ItemMarker) {
            val a = ActivityProvider2.currentActivity()
            val activity: HostActivity? = if (a is HostActivity) a else null
            if (activity != null) {
                val helper = FragmentManagerHelper.getHelper(activity)
                if (helper.hasPage("page_feed")) {
                    val tabManager = TabChangeManagerProvider.getTabChangeManager(activity)
                    if (tabManager.currentPageName() == "HOME") {
                        var sceneName = getHomeTabAbility()?.getCurrentTabName(false)
                        var result: String? = null
                        // Example: for the hot tab with sub-tab X, the result is findTab(X)'s key,
                        // or "other" if no tab matches. Only a null sub-tab falls back to looking
                        // up "For You".
                        if (sceneName == "homepage_hot_xtab") {
                            val subTab = getHomeTabAbility()?.getCurrentTabName(true)
                            if (subTab != null) {
                                return EnterFromHelper.findTab(subTab)?.getKey() ?: "other"
                            }
                            sceneName = "For You"
                        }
                        if (sceneName != null) {
                            result = EnterFromHelper.findTab(sceneName)?.getKey()
                        }
                        // The builder goes straight back to the pool; the returned key does not
                        // depend on this step.
                        StringBuilderPool.release(
                            StringBuilderPool.acquire()
                                .append("getCurrentPageName: ").append(sceneName)
                                .append(", sceneName = ").append(result)
                        )
                        return result ?: "other"
                    }
                    // On a page other than HOME, the selected tab decides; a missing ability
                    // passes null to findTab.
                    val selectedTab = getHomeTabAbility()?.getSelectedTab()
                    return EnterFromHelper.findTab(selectedTab)?.getKey() ?: "other"
                }
                // A host activity without a page_feed page gives this fixed key.
                return "other_profile"
            }
            DispersionLog.logDispersion("getCurrentSceneName error, activity is null")
            return "other"
        }
        // Reached only for hosts that are not an ItemMarker: a record page on top of the stack
        // wins over the story check.
        val creativeService = ServiceManager.get().getService(ICreativePageService::class.java)
        val topHost = ActivityStack2.getTopHost()?.host
        if (creativeService.isRecordPage(topHost as? Activity)) {
            return TabType15.SHOOT.getKey()
        }
        val detailService = ServiceManager.get().getService(DetailFeedService::class.java)
        val fragment: Fragment? = detailService.findDetailFragment(ActivityStack2.getTopHost()?.host)
        if (fragment != null) {
            if (StoryServiceHolder.getStoryService().isStoryFragment(fragment)) {
                return "story"
            }
        }
        return "other"
    }

    /**
     * Unlike resolveSceneName, this decides by the top of the activity stack rather than a
     * passed-in host. A current page other than HOME is itself looked up as a tab, and for the hot
     * tab the sub-tab sets data.enterFrom while the scene comes from "For You".
     */
    @JvmStatic
    fun fillSceneName(data: OutreachRecordData) {
        if (ActivityStack2.getTopHost()?.host is ItemMarker) {
            val mainActivity: Activity? = ActivityProvider2.currentActivity()
            if (mainActivity is HostActivity) {
                val helper = FragmentManagerHelper.getHelper(mainActivity)
                if (helper.hasPage("page_feed")) {
                    var tabName = TabChangeManagerProvider.getTabChangeManager(mainActivity).currentPageName()
                    if (tabName == "HOME") tabName = getHomeTabAbility()?.getCurrentTabName(false)
                    var resolved: String? = null
                    if (tabName == "homepage_hot_xtab") {
                        getHomeTabAbility()?.getCurrentTabName(true)?.let { sub ->
                            data.enterFrom = EnterFromHelper.getEnterFrom(sub)
                        }
                        tabName = "For You"
                    } else if (tabName == null) {
                        StringBuilderPool.release(
                            StringBuilderPool.acquire()
                                .append("getCurrentPageName: ").append(tabName)
                                .append(", sceneName = ").append(resolved)
                        )
                        data.scene = resolved ?: "other"
                        return
                    }
                    resolved = EnterFromHelper.findTabOrNull(tabName)?.getKey()
                    StringBuilderPool.release(
                        StringBuilderPool.acquire()
                            .append("getCurrentPageName: ").append(tabName)
                            .append(", sceneName = ").append(resolved)
                    )
                    data.scene = resolved ?: "other"
                    return
                }
                data.scene = "other_profile"
                return
            }
            DispersionLog.logDispersion("getCurrentSceneName error, activity is null")
            data.scene = "other"
            return
        }
        val creativeService = ServiceManager.get().getService(ICreativePageService::class.java)
        val topHost = ActivityStack2.getTopHost()?.host
        // The as? cast hands null to isRecordPage when the top host is not an Activity.
        if (creativeService.isRecordPage(topHost as? Activity)) {
            data.scene = TabType15.SHOOT.getKey()
            return
        }
        val detailService = ServiceManager.get().getService(DetailFeedService::class.java)
        val fragment: Fragment? = detailService.findDetailFragment(ActivityStack2.getTopHost()?.host)
        if (fragment != null) {
            if (StoryServiceHolder.getStoryService().isStoryFragment(fragment)) {
                data.scene = "story"
                return
            }
            // A detail fragment that is not a story fragment still ends as "other", the same value
            // as having no detail fragment.
            data.scene = "other"
            return
        }
        data.scene = "other"
    }
}
